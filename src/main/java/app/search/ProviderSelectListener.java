/*
 * Receives the provider picked from the list or, for the editor action, GOOGLE.
 */
package app.search;

public interface ProviderSelectListener {
    void onProviderSelected(SearchProvider provider);
}
