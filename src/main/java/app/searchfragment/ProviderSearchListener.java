/*
 * Turns a provider choice into a search URL and asks the hosting activity to load it.
 */
package app.searchfragment;

import android.text.TextUtils;

import app.search.ProviderSelectListener;
import app.search.SearchProvider;

class ProviderSearchListener implements ProviderSelectListener {
    final SearchFragment fragment;
    ProviderSearchListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProviderSelected(SearchProvider provider) {
        // Nothing happens unless the activity implements SearchUrlListener and the trimmed query
        // is non-empty, so a blank or whitespace-only search is ignored.
        if (fragment.getActivity() instanceof SearchUrlListener) {
            final String query = fragment.getQuery();
            if (!TextUtils.isEmpty(query)) {
                ((SearchUrlListener) fragment.getActivity()).loadUrl(provider.buildSearchUrl(query));
            }
        }
    }
}
