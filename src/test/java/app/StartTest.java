/*
 * Starts the app under Robolectric and checks what a first launch leaves: state in f and a_2 from
 * the Application, which needs no activity, then the launcher's search input, login button,
 * provider grid, tweet box and toolbar. Native graphics mode lets the second test draw the real
 * window into a PNG under target.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import acr.browser.lightning.BrowserActivity;

import com.gazillion.browser.R;
import com.google.android.gms.analytics.f;
import com.twitter.sdk.android.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startSetsUpAnalyticsAndTheTwitterKit() {
        assertTrue(f.a(RuntimeEnvironment.getApplication()).a("UA-00000000-0").reporting);
        assertEquals("YOUR_TWITTER_CONSUMER_KEY", a_2.getInstance().authConfig.consumerKey);
    }

    @Test
    public void startShowsTheSearchScreen() throws Exception {
        final BrowserActivity activity = new AppHost().start().get();

        assertNotNull(activity.findViewById(R.id.edit_search));
        assertEquals("Log in with Twitter", ((TextView) activity.findViewById(R.id.button_twitter_login)).getText().toString());
        final ListView list = (ListView) activity.findViewById(R.id.list);
        // Footers are subtracted so only provider rows count: ten providers at two per row give
        // five rows.
        assertEquals(5, list.getAdapter().getCount() - list.getFooterViewsCount());
        final String[] names = {"Google", "YouTube", "Facebook", "Twitter", "Pinterest", "Wikipedia", "BuzzFeed", "Tumblr", "Reddit", "Vimeo"};
        for (int row = 0; row < 5; row++) {
            final View view = list.getAdapter().getView(row, null, list);
            // Row r holds providers 2r and 2r+1, so row 2 shows names[4] and names[5].
            assertEquals(names[2 * row], ((TextView) view.findViewById(R.id.search_provider_0).findViewById(R.id.text_name)).getText().toString());
            assertEquals(names[2 * row + 1], ((TextView) view.findViewById(R.id.search_provider_1).findViewById(R.id.text_name)).getText().toString());
        }
        assertNotNull(activity.findViewById(R.id.edit_tweet));
        assertNotNull(activity.findViewById(R.id.toolbar_tweet));

        // What a person sees, for the README's start command.
        final View root = activity.getWindow().getDecorView();
        // setup has laid out the decor view and start idled the looper, so its width and height
        // are the screen's, not zero.
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/search-screen.png")) {
            // compress returns false when the PNG cannot be written, which fails the test; the try
            // block closes the stream either way.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
