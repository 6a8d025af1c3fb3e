/*
 * Each test gets a new launcher from AppHost, whose start has already idled the main looper, so
 * the banner's first load is done before any check. Tests then call AdView's a and idle again, so
 * posted work has run before the container's children are counted.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import acr.browser.lightning.BrowserActivity;

import com.gazillion.browser.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    private final ActivityController<BrowserActivity> controller = new AppHost().start();
    private final ViewGroup container = (ViewGroup) controller.get().findViewById(R.id.ad_view_container);

    @Test
    public void loadedBannerShowsOnceInItsContainer() {
        assertEquals(1, container.getChildCount());
        final AdView adView = (AdView) container.getChildAt(0);
        // Both test-device entries must be present, in this order, with nothing else.
        assertEquals(List.of(b_2.a, "78A3F2B18F180F2B45B78EDEF2CCA6F3"), List.copyOf(adView.request.testDevices));

        // Another load never adds the banner twice, and a later layout gets no second banner.
        adView.a(adView.request);
        AppHost.idle();
        assertEquals(1, container.getChildCount());
        // A second setContentView brings a new container, which must get no banner.
        controller.get().setContentView(R.layout.activity_browser);
        AppHost.idle();
        assertEquals(0, ((ViewGroup) controller.get().findViewById(R.id.ad_view_container)).getChildCount());
    }

    @Test
    public void failedLoadEmptiesTheContainer() {
        final AdView adView = (AdView) container.getChildAt(0);
        adView.a((String) null);
        // Both calls come before idling, so the count reflects all the work they posted.
        adView.a(adView.request);
        AppHost.idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerFollowsTheActivitysLifecycle() {
        final AdView adView = (AdView) container.getChildAt(0);
        controller.pause();
        assertTrue(adView.paused);
        controller.resume();
        assertFalse(adView.paused);
        // Walks from resumed to destroyed in lifecycle order, as Android would.
        controller.pause().stop().destroy();
        assertTrue(adView.destroyed);
    }
}
