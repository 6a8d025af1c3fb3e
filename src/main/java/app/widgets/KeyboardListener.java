/*
 * Two callbacks, called by AutoCompleteTextViewEx on focus changes and on back.
 */
package app.widgets;

/**
 * Told when an input's soft keyboard comes up or goes away.
 */
public interface KeyboardListener {
    void onKeyboardShown();

    void onKeyboardHidden();
}
