/*
 * ListView adapter that lays out every SearchProvider two per row, in declaration order. getView
 * binds the pair for a row into a recycled or newly inflated row view. It then attaches
 * ProviderClickListener instances that report the chosen provider to the selectListener the
 * fragment sets.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gazillion.browser.R;

public class SearchProvidersAdapter extends BaseAdapter {
    static final String TAG = SearchProvidersAdapter.class.getName();

    private final Context context;
    private ProviderSelectListener selectListener;

    public SearchProvidersAdapter(Context context) {
        this.context = context;
    }

    public ProviderSelectListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(ProviderSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * With the ten providers declared, ceil(10 / 2) gives 5 rows; an odd count such as 11 would
     * give ceil(5.5) = 6, with one provider in the last row.
     */
    @Override
    public int getCount() {
        // Two providers per row
        return (int) Math.ceil((float) SearchProvider.values().length / 2.0f);
    }

    /**
     * Rows are not backed by items; clicks reach providers through ProviderClickListener instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProviderViewHolder viewHolder;
        // A newly inflated row stores its holder as the view tag, so a recycled row can reuse it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_2_search_providers, parent, false);
            viewHolder = new ProviderViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProviderViewHolder) convertView.getTag();
        }

        final SearchProvider provider0 = SearchProvider.values()[position * 2];
        final SearchProvider provider1;

        // Row r shows indexes 2r and 2r+1. When 2r+1 falls past the end, the second slot is
        // hidden.
        if ((position * 2) + 1 < SearchProvider.values().length) {
            provider1 = SearchProvider.values()[(position * 2) + 1];
        } else {
            provider1 = null;
        }

        viewHolder.firstName.setCompoundDrawablesWithIntrinsicBounds(provider0.iconRes, 0, 0, 0);
        viewHolder.firstName.setText(provider0.nameRes);

        if (provider1 != null) {
            viewHolder.secondName.setCompoundDrawablesWithIntrinsicBounds(provider1.iconRes, 0, 0, 0);
            viewHolder.secondName.setText(provider1.nameRes);
            viewHolder.secondView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.secondView.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind because a recycled row may now show a different
        // pair.
        final View[] views = new View[]{viewHolder.firstView, viewHolder.secondView};
        for (View v : views) {
            v.setOnClickListener(new ProviderClickListener(this, provider0, provider1));
        }

        return convertView;
    }
}
