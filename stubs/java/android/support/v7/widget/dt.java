package android.support.v7.widget;

import android.view.MenuItem;

/**
 * Stand-in for the support library's toolbar menu item click listener, under its shipped name.
 */
public interface dt {
    boolean a(MenuItem item);
}
