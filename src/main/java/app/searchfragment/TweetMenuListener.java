/*
 * Menu listener for the tweet toolbar. The tweet action queues the trimmed footer text, with "
 * @ExampleHandle" appended, through TwitterService.enqueueTweet.
 */
package app.searchfragment;

import android.support.v7.widget.dt;
import android.text.TextUtils;
import android.view.MenuItem;

import app.services.TwitterService;

import com.gazillion.browser.R;

class TweetMenuListener implements dt {
    final SearchFragment fragment;
    TweetMenuListener(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean a(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_tweet:
                final String message = fragment.tweetInput.getText().toString().trim();
                // Blank or whitespace-only text is not sent, yet the action still counts as
                // handled.
                if (!TextUtils.isEmpty(message)) {
                    TwitterService.enqueueTweet(
                            fragment.getActivity(),
                            message + " @ExampleHandle"
                    );
                }
                handled = true;
                break;
        }
        // Items other than the tweet action return false.
        return handled;
    }
}
