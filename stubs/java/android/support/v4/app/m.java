package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's activity helper, under its shipped name: a(Activity)
 * invalidates the activity's options menu.
 */
public final class m {
    public static void a(Activity activity) {
        activity.invalidateOptionsMenu();
    }
}
