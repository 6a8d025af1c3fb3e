/*
 * Fragment that holds a search box with suggestions, a two-column list of search providers and, as
 * the list footer, a tweet box with its own toolbar. Its listener classes call back into its
 * package-private fields. Both the provider list and the editor action go through
 * providerListener, the keyboard listener writes keyboardVisible, and service callbacks arrive
 * through ServiceCallbackHandler and are posted to handler. onCreateView builds the view.
 * onActivityCreated then binds TwitterService, restores the last query and sets up suggestions.
 * onPause saves the query, and onDestroy unbinds the service.
 */
package app.searchfragment;

import acr.browser.lightning.BrowserActivity;
import acr.browser.lightning.SuggestionsAdapter;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.search.ProviderSelectListener;
import app.search.SearchProvidersAdapter;
import app.services.ITwitterService;
import app.services.TwitterService;
import app.services.TwitterServiceListener;
import app.services.TwitterServiceStub;
import app.util.KeyboardHelper;
import app.widgets.AutoCompleteTextViewEx;
import app.widgets.KeyboardListener;

import com.gazillion.browser.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class SearchFragment extends Fragment implements ServiceConnection {
    private static final String TAG = SearchFragment.class.getName();

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    private ITwitterService twitterService;
    private boolean bound;
    /**
     * Created along with the fragment. Service callbacks post their UI changes through it, so
     * those changes run on the thread whose looper it took.
     */
    final Handler handler = new Handler();
    private ListView providerList;
    AutoCompleteTextViewEx queryInput;
    /**
     * Written by KeyboardStateListener for both inputs, so it reflects whichever input last showed
     * or hid the keyboard.
     */
    boolean keyboardVisible = false;
    AutoCompleteTextViewEx tweetInput;
    MenuItem tweetMenuItem;
    private SearchProvidersAdapter providerAdapter;
    private TwitterLoginButton loginButton;
    private SharedPreferences prefs;
    private final TextView.OnEditorActionListener editorListener = new EditorActionHandler(this);

    private final KeyboardListener keyboardListener = new KeyboardStateListener(this);

    private void setupSearchInput() {
        // Suggestions appear after one character. The drop-down is full width and anchored to the
        // search box.
        queryInput.setThreshold(1);
        queryInput.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        queryInput.setDropDownAnchor(R.id.edit_search);
        queryInput.setOnItemClickListener(new SuggestionClickListener(this));
        // Without a BrowserActivity host, the suggestions adapter is built with fullMode false.
        boolean fullMode = false;
        if (getActivity() instanceof BrowserActivity) {
            fullMode = ((BrowserActivity) getActivity()).isFullMode();
        }
        final SuggestionsAdapter adapter = new SuggestionsAdapter(
                getActivity(), fullMode, true
        );
        queryInput.setAdapter(adapter);
    }

    /**
     * Returns the trimmed text, or null when the field has no Editable. ProviderSearchListener and
     * onPause both use it.
     */
    final String getQuery() {
        final Editable text = queryInput.getText();
        return text == null ? null : text.toString().trim();
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    final ProviderSelectListener providerListener = new ProviderSearchListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // BIND_AUTO_CREATE starts the service if needed. onDestroy unbinds whenever the bind
        // succeeded, connected or not.
        bound = getActivity().bindService(new Intent(getActivity(), TwitterService.class), this, Context.BIND_AUTO_CREATE);

        // onActivityCreated runs after onCreateView, so queryInput already exists when the query
        // saved by the previous onPause is put back. prefs must be set here before onPause reads
        // it.
        prefs = getActivity().getSharedPreferences("fragment-search-providers", Context.MODE_PRIVATE);
        queryInput.setText(prefs.getString("last-search-query", null));

        setupSearchInput();
        getActivity().runOnUiThread(new InvalidateMenuOnCreateRunnable(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the Twitter login button.
        loginButton.a(requestCode, resultCode, data);
    }

    private final View.OnClickListener clickListener = new EmptyClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_providers, container, false);

        queryInput = (AutoCompleteTextViewEx) view.findViewById(R.id.edit_search);
        providerList = (ListView) view.findViewById(R.id.list);

        view.setOnClickListener(clickListener);
        queryInput.setOnEditorActionListener(editorListener);
        queryInput.setKeyboardListener(keyboardListener);

        loginButton = (TwitterLoginButton) view.findViewById(R.id.button_twitter_login);

        // Only the footer below is inflated with the AppCompat light theme; the main layout above
        // keeps the caller's context.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), R.style.Theme_AppCompat_Light));

        View footerView = inflater.inflate(R.layout.list_item_tweeting, providerList, false);
        tweetInput = (AutoCompleteTextViewEx) footerView.findViewById(R.id.edit_tweet);
        tweetInput.setKeyboardListener(keyboardListener);
        // Caps typed text at 140 minus the 15 characters of " @ExampleHandle", which is 125,
        // because TweetMenuListener appends that suffix. The sent text is then at most 140
        // characters.
        tweetInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(140 - " @ExampleHandle".length())
        });

        final Toolbar toolbar = (Toolbar) footerView.findViewById(R.id.toolbar_tweet);
        toolbar.c(R.menu.tweeting);
        toolbar.a(new TweetMenuListener(this));
        // Kept so that EnableButtonRunnable and onServiceDisconnected can toggle the tweet action.
        tweetMenuItem = toolbar.m().findItem(R.id.action_tweet);

        // The footer is added before setAdapter, because older ListView versions accept footers
        // only before an adapter is set.
        providerList.addFooterView(footerView);

        providerAdapter = new SearchProvidersAdapter(getActivity());
        providerAdapter.setSelectListener(providerListener);
        providerList.setAdapter(providerAdapter);

        return view;
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard and posts the menu refresh before unbinding. getActivity() is still
        // non-null here, because onDestroy runs before the fragment is detached.
        KeyboardHelper.setKeyboardVisible(queryInput, false);
        getActivity().runOnUiThread(new InvalidateMenuOnDestroyRunnable(this));
        if (bound) {
            getActivity().unbindService(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the trimmed query synchronously. A null query removes the key, so the next
        // getString returns its null default.
        prefs.edit().putString("last-search-query", getQuery()).commit();
    }

    private final TwitterServiceListener serviceCallback = new ServiceCallbackHandler(this);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Wraps the binder and registers serviceCallback so that state and progress reports reach
        // the fragment; a failed registration is only logged.
        twitterService = TwitterServiceStub.asInterface(service);
        try {
            twitterService.register(serviceCallback);
        } catch (RemoteException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Dropping the reference and disabling the tweet action stops the menu from offering
        // tweeting while the service is gone.
        twitterService = null;
        tweetMenuItem.setEnabled(false);
    }

    @Override
    public void onStop() {
        KeyboardHelper.setKeyboardVisible(queryInput, false);
        super.onStop();
    }
}
