/*
 * Runnable that KeyboardHelper posts to a view to show or hide the soft keyboard for it. Showing
 * first requests focus on the view, then asks for the keyboard on that view. Hiding uses the
 * view's window token.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Simple Runnable implementation to show or hide Virtual keyboard. */
class KeyboardRunnable implements Runnable
{
  private final boolean visible;
  private final View targetView;
  
  KeyboardRunnable (boolean visible, View view)
  {
    this.visible = visible;
    this.targetView = view;
  }

  @Override
  public void run()
  {
    if (visible)
      targetView.requestFocus();
    InputMethodManager imm =  (InputMethodManager) targetView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (visible)
      imm.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT);
    else
      imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
  }

}
