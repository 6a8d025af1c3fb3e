/*
 * Writes a history row each time the WebView reports a title, reading the url from the view at
 * that moment, so a page retitled twice is stored twice.
 */
package acr.browser.lightning;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Records each page the WebView titles, with its url, in the history.
 */
class HistoryRecorder extends WebChromeClient {
    final HistoryDatabase history;

    HistoryRecorder(HistoryDatabase history) {
        this.history = history;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        history.visit(view.getUrl(), title);
    }
}
