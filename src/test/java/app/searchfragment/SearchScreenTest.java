/*
 * Drives the search fragment inside a launcher from AppHost and reads what it opened from the
 * WebView's shadow. Visits are fed through the chrome client by hand, and the suggestion checks
 * wait for the filter's worker thread. Fields are rebuilt for every test, so each test starts with
 * a new activity.
 */
package app.searchfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import acr.browser.lightning.BrowserActivity;
import app.AppHost;
import app.util.KeyboardHelper;

import com.gazillion.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    private final AppHost host = new AppHost();
    private final ActivityController<BrowserActivity> controller = host.start();
    private final BrowserActivity activity = controller.get();
    private final SearchFragment fragment = (SearchFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    /**
     * The shadow remembers the last url passed to loadUrl, which is how each test sees what a
     * search opened.
     */
    private final ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.web_view));

    private void tapProvider(int row, int slotId) {
        final ListView list = (ListView) activity.findViewById(R.id.list);
        // Builds the row straight from the adapter, so it works even when the list has not laid it
        // out, then clicks the chosen slot.
        list.getAdapter().getView(row, null, list).findViewById(slotId).performClick();
    }

    @Test
    public void providerSearchOpensTheProvidersUrl() {
        fragment.queryInput.setText("a b&c");
        tapProvider(0, R.id.search_provider_0);
        // "a b&c" is form-encoded: a space becomes + and & becomes %26, so the ampersand cannot
        // split the query.
        assertEquals("https://www.google.com/search?q=a+b%26c", webView.getLastLoadedUrl());
        tapProvider(0, R.id.search_provider_1);
        assertEquals("https://www.youtube.com/results?search_query=a+b%26c", webView.getLastLoadedUrl());
        // Row 3, slot 1 is names[7]; its url puts the query in the path, still form-encoded.
        tapProvider(3, R.id.search_provider_1);
        assertEquals("https://www.tumblr.com/search/a+b%26c", webView.getLastLoadedUrl());
    }

    @Test
    public void emptyOrBlankQueryOpensNothing() {
        // The first tap has an empty input; then a blank query fails for taps and for the keyboard
        // action alike.
        tapProvider(0, R.id.search_provider_0);
        fragment.queryInput.setText("   ");
        tapProvider(1, R.id.search_provider_1);
        fragment.queryInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Null means loadUrl was never called during the test.
        assertNull(webView.getLastLoadedUrl());
    }

    @Test
    public void keyboardSearchUsesGoogle() {
        fragment.queryInput.setText("kittens");
        fragment.queryInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.google.com/search?q=kittens", webView.getLastLoadedUrl());
    }

    @Test
    public void queryIsKeptAcrossRecreation() {
        fragment.queryInput.setText("kept query");
        controller.pause();
        controller.recreate();
        AppHost.idle();
        assertEquals("kept query", currentFragment().queryInput.getText().toString());

        currentFragment().queryInput.setText("");
        controller.pause();
        controller.recreate();
        AppHost.idle();
        assertEquals("", currentFragment().queryInput.getText().toString());
    }

    private SearchFragment currentFragment() {
        // Recreation replaces the fragment, so the field taken before recreate would point at the
        // old one.
        return (SearchFragment) controller.get().getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void visit(String url, String title) {
        final WebView view = (WebView) activity.findViewById(R.id.web_view);
        view.loadUrl(url);
        // The shadow loads no page, so the test calls onReceivedTitle itself; loadUrl first makes
        // getUrl return this url when the recorder reads it.
        webView.getWebChromeClient().onReceivedTitle(view, title);
    }

    /** Types the text and waits for the suggestion filter to answer. */
    private ListAdapter suggest(String text) {
        fragment.queryInput.setText(text);
        // The filter queries on a worker thread and posts the result to the main looper, so each
        // round sleeps for the worker and then idles; 100 rounds of 50 ms allow about five
        // seconds.
        for (int i = 0; i < 100 && fragment.queryInput.getAdapter().getCount() == 0; i++) {
            sleep(50);
            AppHost.idle();
        }
        return fragment.queryInput.getAdapter();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String title(ListAdapter adapter, int position) {
        return ((TextView) adapter.getView(position, null, null).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void suggestionsShowVisitedPagesNewestFirst() {
        visit("https://example.org/zebras", "Zebras");
        visit("https://example.org/dogs", "Dogs");
        visit("https://example.org/zoo", "Birds");
        final ListAdapter adapter = suggest("z");
        // Birds matches only through its url, so this count also shows the fragment's adapter
        // matches urls; Dogs matches neither way.
        assertEquals(2, adapter.getCount());
        // Birds was visited last, so it comes first.
        assertEquals("Birds", title(adapter, 0));
        assertEquals("Zebras", title(adapter, 1));
        // Without the w600dp qualifier the screen is narrower than 600dp, so rows hide the url.
        assertEquals(View.GONE, adapter.getView(0, null, null).findViewById(R.id.url).getVisibility());

        fragment.queryInput.getOnItemClickListener().onItemClick(null, adapter.getView(1, null, null), 1, 1);
        assertEquals("Zebras", fragment.queryInput.getText().toString());
        // A row without a title is only logged.
        fragment.queryInput.getOnItemClickListener().onItemClick(null, new View(activity), 0, 0);
        assertEquals("Zebras", fragment.queryInput.getText().toString());
    }

    /**
     * w600dp makes isFullMode true, so rows show the url under the title.
     */
    @Test
    @Config(qualifiers = "w600dp")
    public void fullModeSuggestionsShowTheUrl() {
        visit("https://example.com/cats", "Cats");
        final ListAdapter adapter = suggest("c");
        final View row = adapter.getView(0, null, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.url).getVisibility());
        assertEquals("https://example.com/cats", ((TextView) row.findViewById(R.id.url)).getText().toString());
    }

    @Test
    public void keyboardStateFollowsTheInputs() {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Two views of the keyboard are checked: the input method shadow and the fragment's own
        // flag.
        KeyboardHelper.setKeyboardVisible(fragment.queryInput, true);
        AppHost.idle();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertTrue(fragment.isKeyboardVisible());

        // Focus loss and regain alone flip the fragment's flag, through AutoCompleteTextViewEx,
        // without touching the input method.
        fragment.queryInput.clearFocus();
        assertFalse(fragment.isKeyboardVisible());
        fragment.queryInput.requestFocus();
        assertTrue(fragment.isKeyboardVisible());
        fragment.queryInput.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(fragment.isKeyboardVisible());

        // Pausing and stopping must hide the soft keyboard once the posted work has run.
        controller.pause().stop();
        AppHost.idle();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
