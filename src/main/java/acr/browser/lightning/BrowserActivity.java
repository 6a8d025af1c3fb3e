/*
 * Shows a WebView whose WebChromeClient records each titled page in a HistoryDatabase, and loadUrl
 * opens in that WebView the urls the search fragment hands back through SearchUrlListener.
 */
package acr.browser.lightning;

import android.os.Bundle;
import android.webkit.WebView;

import app.BaseAdsActivity;
import app.searchfragment.SearchFragment;
import app.searchfragment.SearchUrlListener;

import com.gazillion.browser.R;

/**
 * Launcher: the search screen above a WebView that opens its search urls, with the ad banner's
 * container below. Every visited page goes into the history the suggestions read.
 */
public class BrowserActivity extends BaseAdsActivity implements SearchUrlListener {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        webView = (WebView) findViewById(R.id.web_view);
        // Set in onCreate, before any loadUrl, so the first page's title is recorded too.
        webView.setWebChromeClient(new HistoryRecorder(new HistoryDatabase(this)));
        // Only on a fresh start: after recreation the fragment manager restores the old fragment
        // itself, and adding one again would put two in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, SearchFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** True on screens at least 600dp wide, where suggestions show their url too. */
    public boolean isFullMode() {
        return getResources().getConfiguration().screenWidthDp >= 600;
    }
}
