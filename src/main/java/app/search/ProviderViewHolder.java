/*
 * Holds one provider row's two slot views and their name labels, looked up once when
 * SearchProvidersAdapter inflates the row and then reused through the row's tag.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import com.gazillion.browser.R;

public class ProviderViewHolder {
    final SearchProvidersAdapter adapter;
    public final View firstView;
    public final TextView firstName;
    public final View secondView;
    public final TextView secondName;

    public ProviderViewHolder(SearchProvidersAdapter adapter, View view) {
        this.adapter = adapter;
        firstView = view.findViewById(R.id.search_provider_0);
        // Each slot has its own text_name, so it is looked up within the slot rather than the
        // whole row.
        firstName = (TextView) firstView.findViewById(R.id.text_name);
        secondView = view.findViewById(R.id.search_provider_1);
        secondName = (TextView) secondView.findViewById(R.id.text_name);
    }
}
