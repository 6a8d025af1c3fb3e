/*
 * Application subclass that, after BrowserApp's own setup, fills two static fields from the
 * analytics package and then hands a Twitter auth config built from the key and secret to the
 * Twitter SDK entry point.
 */
package app;

import acr.browser.lightning.BrowserApp;

import com.google.android.gms.analytics.f;
import com.google.android.gms.analytics.m;
import com.twitter.sdk.android.core.TwitterAuthConfig;

public class App extends BrowserApp {
    private static f analytics;
    private static m tracker;

    // Preloads the AsyncTask class
    static {
        try {
            // Class.forName runs AsyncTask's static initialisation when App loads; a missing class
            // is ignored.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
        }
    }

    private static final String consumerKey = "YOUR_TWITTER_CONSUMER_KEY";

    private static final String consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET";

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = f.a(this);
        tracker = analytics.a("UA-00000000-0");
        tracker.a(true);

        TwitterAuthConfig authConfig = new TwitterAuthConfig(consumerKey, consumerSecret);
        a.a.a.a.f.a(this, new com.twitter.sdk.android.a_2(authConfig));
    }
}
