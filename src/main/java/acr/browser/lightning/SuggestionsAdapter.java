/*
 * The filter calls runQueryOnBackgroundThread off the UI thread, which asks HistoryDatabase.find,
 * and CursorAdapter then swaps in the returned cursor. Rows show the title, picking a suggestion
 * puts that title into the input through convertToString, and the url line shows only in full
 * mode.
 */
package acr.browser.lightning;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.gazillion.browser.R;

/**
 * Suggests visited pages whose title contains the typed text, or their url too when matchUrl is
 * set, newest first. Full mode shows the url below the title.
 */
public class SuggestionsAdapter extends CursorAdapter {
    private final HistoryDatabase history;
    private final boolean fullMode;
    private final boolean matchUrl;

    public SuggestionsAdapter(Context context, boolean fullMode, boolean matchUrl) {
        super(context, null, 0);
        this.history = new HistoryDatabase(context);
        this.fullMode = fullMode;
        this.matchUrl = matchUrl;
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // A null constraint gives no cursor, which leaves the list empty instead of listing all
        // history.
        return constraint == null ? null : history.find(constraint, matchUrl);
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("title"));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.list_item_suggestion, parent, false);
        // Visibility is fixed once per inflated row; bindView still fills the url, so a reused row
        // is right either way.
        view.findViewById(R.id.url).setVisibility(fullMode ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.title)).setText(convertToString(cursor));
        ((TextView) view.findViewById(R.id.url)).setText(cursor.getString(cursor.getColumnIndexOrThrow("url")));
    }
}
