/*
 * Keyboard state is inferred rather than asked of the input method: onFocusChanged maps focus to
 * shown or hidden, and onKeyPreIme adds the back key-up case. setKeyboardListener may never be
 * called, so both hooks check for null and otherwise only do the superclass work.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

/**
 * Reports the keyboard shown when the input gains focus, and hidden when it loses focus or when
 * the back key closes the keyboard.
 */
public class AutoCompleteTextViewEx extends AutoCompleteTextView {
    private KeyboardListener keyboardListener;

    public AutoCompleteTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (keyboardListener != null) {
            if (focused) {
                keyboardListener.onKeyboardShown();
            } else {
                keyboardListener.onKeyboardHidden();
            }
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back before the IME sees it closes the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && keyboardListener != null) {
            // Only key-up counts, so one back press reports hidden once.
            keyboardListener.onKeyboardHidden();
        }
        // The event still reaches the superclass, so the input method closes the keyboard as
        // usual.
        return super.onKeyPreIme(keyCode, event);
    }
}
