/*
 * Copies the title of a tapped suggestion row into the search box.
 */
package app.searchfragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gazillion.browser.R;

class SuggestionClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    SuggestionClickListener(SearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // If the row has no view with id title, findViewById returns null. The resulting
            // NullPointerException is logged, and the search text stays unchanged.
            final TextView textView = (TextView) view.findViewById(R.id.title);
            final String searchString = textView.getText().toString();

            fragment.queryInput.setText(searchString);
        } catch (NullPointerException e) {
            Log.e("Browser Error: ", "NullPointerException on item click");
        }
    }
}
