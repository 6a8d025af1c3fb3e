/*
 * Keyboard listener shared by the search and tweet inputs. It records in the fragment's
 * keyboardVisible flag whether the keyboard was last shown or hidden.
 */
package app.searchfragment;

import app.widgets.KeyboardListener;

class KeyboardStateListener implements KeyboardListener {
    final SearchFragment fragment;

    KeyboardStateListener(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardShown() {
        fragment.keyboardVisible = true;
    }

    @Override
    public void onKeyboardHidden() {
        fragment.keyboardVisible = false;
    }
}
