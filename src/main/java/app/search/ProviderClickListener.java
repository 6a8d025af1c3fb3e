package app.search;

import android.view.View;

import com.gazillion.browser.R;

/**
 * Click listener for one row. The first slot's id maps to provider0 and the second's to provider1.
 * Nothing happens while the adapter has no select listener.
 */
class ProviderClickListener implements View.OnClickListener {
	final SearchProvidersAdapter adapter;
	private final SearchProvider provider0;
	private final SearchProvider provider1;
	
	ProviderClickListener(SearchProvidersAdapter adapter, SearchProvider provider0, SearchProvider provider1)
	{
		this.adapter = adapter;
		this.provider0 = provider0;
		this.provider1 = provider1;
	}

	@Override
	public void onClick(View v) {
		final ProviderSelectListener listener = adapter.getSelectListener();
		if (listener != null) {
			switch (v.getId()) {
				case R.id.search_provider_0:
					listener.onProviderSelected(provider0);
					break;

				case R.id.search_provider_1:
					listener.onProviderSelected(provider1);
					break;
			}
		}
	}
}
