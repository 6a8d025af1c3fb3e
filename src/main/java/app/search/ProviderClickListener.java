package app.search;

import android.view.View;

import com.gazillion.browser.R;

/**
 * Click listener for one row. The first slot's id maps to provider1 and the second's to provider2.
 * Nothing happens while the adapter has no select listener.
 */
class ProviderClickListener implements View.OnClickListener {
	final SearchProvidersAdapter adapter;
	private final SearchProvider provider1;
	private final SearchProvider provider2;
	
	ProviderClickListener(SearchProvidersAdapter adapter, SearchProvider provider1, SearchProvider provider2)
	{
		this.adapter = adapter;
		this.provider1 = provider1;
		this.provider2 = provider2;
	}

	@Override
	public void onClick(View v) {
		final ProviderSelectListener listener = adapter.getSelectListener();
		if (listener != null) {
			switch (v.getId()) {
				case R.id.search_provider_0:
					listener.onProviderSelected(provider1);
					break;

				case R.id.search_provider_1:
					listener.onProviderSelected(provider2);
					break;
			}
		}
	}
}
