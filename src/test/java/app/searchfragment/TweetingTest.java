/*
 * Signs in and tweets from the search screen, watching TwitterService through a RecordingListener
 * registered on its binder. A tweet is a tap on the toolbar's tweet action followed by AppHost
 * delivering the started intents, and the outcome is read from the listener's lines, the toasts
 * and the tweet box. signedIn treats an IllegalStateException from a_2.e as signed out.
 */
package app.searchfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toolbar;

import acr.browser.lightning.BrowserActivity;
import app.AppHost;
import app.services.RecordingListener;
import app.services.TwitterService;
import app.services.TwitterServiceStub;

import com.gazillion.browser.R;
import com.twitter.sdk.android.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TweetingTest {
    private final AppHost host = new AppHost();
    private final BrowserActivity activity = host.start().get();
    private final SearchFragment fragment = (SearchFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    private final RecordingListener listener = new RecordingListener();

    private static boolean signedIn() {
        try {
            a_2.e();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Types the text, taps the Tweet action and hands the intent to the service. */
    private void tweet(String text) throws Exception {
        // Registered before the tap, so the listener hears every event of this tweet.
        TwitterServiceStub.asInterface(host.twitter.get().onBind(null)).register(listener);
        fragment.tweetInput.setText(text);
        ((Toolbar) activity.findViewById(R.id.toolbar_tweet)).getMenu().performIdentifierAction(R.id.action_tweet, 0);
        // Without this the start intent stays queued and the service never runs.
        host.deliverStartedServices();
    }

    @Test
    public void loginButtonAndLoginResultSignIn() {
        assertFalse(signedIn());
        // With the same request code, a cancelled result leaves the user signed out and RESULT_OK
        // signs in.
        fragment.onActivityResult(140, Activity.RESULT_CANCELED, null);
        assertFalse(signedIn());
        fragment.onActivityResult(140, Activity.RESULT_OK, null);
        assertTrue(signedIn());

        // Done before the button is tapped, so the last check covers the button rather than the
        // earlier result.
        a_2.setUp(new a_2(a_2.getInstance().authConfig));
        activity.findViewById(R.id.button_twitter_login).performClick();
        assertTrue(signedIn());
    }

    @Test
    public void tweetIsPostedAndTheBoxEmpties() throws Exception {
        activity.findViewById(R.id.button_twitter_login).performClick();
        tweet("hello");
        listener.await("progress 0 0");
        listener.await("state 0");
        assertEquals("hello @ExampleHandle", a_2.getInstance().tweets.get(0).text);
        // Idle, then deliver, since the toast requests arrive as started intents only after posted
        // work runs.
        AppHost.idle();
        host.deliverStartedServices();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Sharing to Twitter…"));
        assertEquals("Shared to Twitter", ShadowToast.getTextOfLatestToast());
        assertEquals("", fragment.tweetInput.getText().toString());
    }

    @Test
    public void notSignedInReportsAnErrorAndKeepsTheText() throws Exception {
        tweet("hello");
        // Without sign-in the service reports the full text as an error, then progress 0 1, then
        // state 0.
        listener.await("error hello @ExampleHandle");
        listener.await("progress 0 1");
        listener.await("state 0");
        AppHost.idle();
        host.deliverStartedServices();
        assertEquals("hello", fragment.tweetInput.getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void refusedStatusToastsTheFailure() throws Exception {
        activity.findViewById(R.id.button_twitter_login).performClick();
        TwitterServiceStub.asInterface(host.twitter.get().onBind(null)).register(listener);
        // Enqueued directly, past the 125-character box, so a 141-character tweet reaches the
        // service.
        TwitterService.enqueueTweet(activity, "x".repeat(141));
        host.deliverStartedServices();
        listener.await("progress 0 0");
        listener.await("state 0");
        host.deliverStartedServices();
        assertEquals("Failed sharing to Twitter", ShadowToast.getTextOfLatestToast());
        // Nothing was posted, even though the progress pair was 0 0 as on success.
        assertTrue(a_2.getInstance().tweets.isEmpty());
    }

    @Test
    public void tweetBoxTakes125Characters() {
        fragment.tweetInput.setText("x".repeat(200));
        // The box cuts 200 characters down to 125 rather than refusing the text.
        assertEquals(125, fragment.tweetInput.getText().length());
    }

    @Test
    public void tweetActionFollowsTheServiceState() throws Exception {
        assertTrue(fragment.tweetMenuItem.isEnabled());
        fragment.tweetInput.setText("hello");
        ((Toolbar) activity.findViewById(R.id.toolbar_tweet)).getMenu().performIdentifierAction(R.id.action_tweet, 0);
        // Handed over without idling the main looper, so the posted busy and idle run one at a time.
        Intent intent;
        // Skips any earlier started intents until the one whose action is actionTweet.
        do {
            intent = shadowOf(host.app).getNextStartedService();
        } while (!TwitterService.actionTweet.equals(intent.getAction()));
        host.twitter.get().onStartCommand(intent, 0, 0);
        // Waiting for disabled and then enabled shows the action follows the busy and then idle
        // states.
        runMainLooperUntilEnabledIs(false);
        runMainLooperUntilEnabledIs(true);

        fragment.onServiceDisconnected(null);
        assertFalse(fragment.tweetMenuItem.isEnabled());
    }

    private void runMainLooperUntilEnabledIs(boolean enabled) throws InterruptedException {
        // Runs main-looper tasks one at a time and sleeps while the looper is empty, since the
        // worker posts from another thread; fails after ten seconds.
        final ShadowLooper main = shadowOf(Looper.getMainLooper());
        final long deadline = System.currentTimeMillis() + 10000;
        while (fragment.tweetMenuItem.isEnabled() != enabled) {
            assertTrue("tweet action never enabled=" + enabled, System.currentTimeMillis() < deadline);
            if (main.isIdle()) {
                Thread.sleep(10);
            } else {
                main.runOneTask();
            }
        }
    }
}
