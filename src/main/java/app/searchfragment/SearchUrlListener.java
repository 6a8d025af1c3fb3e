/*
 * Implemented by a hosting activity to open the search URL that ProviderSearchListener builds.
 */
package app.searchfragment;

public interface SearchUrlListener {
    void loadUrl(String url);
}
