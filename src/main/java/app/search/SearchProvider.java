/*
 * Fixed list of search sites, each with an icon, a name resource and a URL template holding one %s
 * for the query. SearchProvidersAdapter shows them in pairs, and buildSearchUrl turns a query into
 * the page to open.
 */
package app.search;

import android.util.Log;

import com.gazillion.browser.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public enum SearchProvider {
	GOOGLE(R.drawable.ic_color_action_google_search_badge, R.string.google,
			"https://www.google.com/search?q=%s"),
	
	YOUTUBE(R.drawable.ic_color_action_youtube_icon, R.string.youtube,
			"https://www.youtube.com/results?search_query=%s"),

	FACEBOOK(R.drawable.ic_color_action_facebook_search_badge, R.string.facebook,
			"https://www.facebook.com/search/keyword/?q=%s"),

	TWITTER(R.drawable.ic_color_action_twitter_logo, R.string.twitter,
			"https://twitter.com/search?q=%s"),

	PINTEREST(R.drawable.ic_color_action_pinterest_badge, R.string.pinterest,
			"https://www.pinterest.com/search/pins/?q=%s"),

	WIKIPEDIA(R.drawable.ic_color_action_wikipedia_logo, R.string.wikipedia,
			"http://en.wikipedia.org/w/index.php?search=%s"),

	BUZZFEED(R.drawable.ic_color_action_buzzfeed_logo, R.string.buzzfeed,
			"http://www.buzzfeed.com/search?q=%s"),

	TUMBLR(R.drawable.ic_color_action_tumblr_logo, R.string.tumblr,
			"https://www.tumblr.com/search/%s"),

	REDDIT(R.drawable.ic_color_action_reddit_logo, R.string.reddit,
			"http://www.reddit.com/search?q=%s"),

	VINE(R.drawable.ic_color_action_vimeo_icon, R.string.vimeo,
			"https://vimeo.com/search?q=%s"),
	;

	public final int iconRes;
	public final int nameRes;
	public final String urlTemplate;

	private SearchProvider(int iconRes, int nameRes, String urlTemplate) {
		this.iconRes = iconRes;
		this.nameRes = nameRes;
		this.urlTemplate = urlTemplate;
	}
	
	/**
	 * The query is URL-encoded as UTF-8 before substitution, so "cats & dogs" becomes
	 * cats+%26+dogs in place of %s. String.valueOf turns a null query into the text null.
	 */
	public String buildSearchUrl(CharSequence searchQuery) {
		String url;
		try {
			searchQuery = URLEncoder.encode(String.valueOf(searchQuery), "UTF-8");
			url = String.format(urlTemplate, searchQuery);
		} catch (UnsupportedEncodingException e) {
			// If encoding throws, the error is logged and the raw query is substituted without
			// escaping.
			Log.e(SearchProvidersAdapter.TAG, e.getMessage(), e);
			url = String.format(urlTemplate, searchQuery);
		}
		return url;
	}
}
