/*
 * Editor action listener for the search box. When the keyboard's action is search or unspecified,
 * it runs a Google search through the fragment's provider listener.
 */
package app.searchfragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.search.SearchProvider;

class EditorActionHandler implements TextView.OnEditorActionListener {
    final SearchFragment fragment;

    EditorActionHandler(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        switch (actionId) {
            // Other actions return false, which leaves them to the default handling.
            case EditorInfo.IME_ACTION_UNSPECIFIED:
            case EditorInfo.IME_ACTION_SEARCH:
                fragment.providerListener.onProviderSelected(SearchProvider.GOOGLE);
                handled = true;
                break;
        }
        return handled;
    }
}
