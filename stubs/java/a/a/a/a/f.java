package a.a.a.a;

import android.content.Context;

import com.twitter.sdk.android.a_2;

/**
 * Stand-in for the kit host that the Twitter SDK ships under this name: a(Context, kits…) sets up
 * each kit it is handed.
 */
public final class f {
    /**
     * The Context is ignored, and each kit only replaces the one set before.
     */
    public static void a(Context context, a_2... kits) {
        for (a_2 kit : kits) {
            a_2.setUp(kit);
        }
    }
}
