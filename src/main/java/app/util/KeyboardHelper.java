package app.util;

import android.view.View;

/** Helper class to show or hide Virtual keyboard. */
public class KeyboardHelper
{
  /** Asynchronously shows or hides Virtual keyboard. When
   * showing keyboard, given view will get focus. 
   * @param view to show or hide keyboard */
  static public void setKeyboardVisible (View view, boolean visible)
  {
    // Posting defers the change to the view's UI thread queue instead of running it during this
    // call.
    view.post(new KeyboardRunnable(visible, view));
  }

}
