/*
 * Keeps every visit as its own row, so a repeat visit adds another row, and find returns at most
 * five matches, newest first; the helper creates the table on first use.
 */
package acr.browser.lightning;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Visited pages: one table of url, title and time.
 */
class HistoryDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "history";
    /** Columns of a suggestion cursor; CursorAdapter needs the _id. */
    static final String[] COLUMNS = {"rowid AS _id", "title", "url"};
    private static final int SUGGESTIONS = 5;

    HistoryDatabase(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (url TEXT NOT NULL, title TEXT, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void visit(String url, String title) {
        final ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The newest visits whose title, or url when matchUrl is set, contains the text.
     */
    Cursor find(CharSequence text, boolean matchUrl) {
        // For "z" the pattern is "%z%", so any title holding a z matches; SQLite's LIKE also
        // ignores ASCII case, so "Zebras" matches too.
        final String pattern = "%" + text + "%";
        final String selection = matchUrl ? "title LIKE ? OR url LIKE ?" : "title LIKE ?";
        final String[] args = matchUrl ? new String[]{pattern, pattern} : new String[]{pattern};
        // rowid DESC orders visits stamped in the same millisecond by insert order, newest first;
        // the last argument caps the rows at SUGGESTIONS.
        return getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null,
                "time DESC, rowid DESC", String.valueOf(SUGGESTIONS));
    }
}
