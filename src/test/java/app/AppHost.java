/*
 * Each instance creates one TwitterService and one ToastsService and registers TwitterService's
 * binder before any activity exists; start then launches BrowserActivity and drains the main
 * looper. Under Robolectric started services get no intents on their own, so tests call
 * deliverStartedServices after each action that may start one.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import acr.browser.lightning.BrowserActivity;
import app.services.ToastsService;
import app.services.TwitterService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays the part of Android that Robolectric leaves out: it runs the app's services, binds the
 * activity to TwitterService and hands them the intents the app starts.
 */
public class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final ServiceController<TwitterService> twitter = Robolectric.buildService(TwitterService.class).create();
    public final ServiceController<ToastsService> toasts = Robolectric.buildService(ToastsService.class).create();

    public AppHost() {
        // The binder returned here is what a bindService for this component will be handed.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TwitterService.class), twitter.get().onBind(null));
    }

    /** Starts the launcher as Android does and runs what it posted. */
    public ActivityController<BrowserActivity> start() {
        final ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Runs the main looper's queued tasks that are due, including ones posted while it runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands every started intent to its service. */
    public void deliverStartedServices() {
        Intent intent;
        // Repeats until no intent is left, so intents started while an earlier one is handled are
        // delivered too.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(ToastsService.class.getName())) {
                toasts.withIntent(intent).startCommand(0, 0);
            } else {
                // Every other intent goes to TwitterService.
                twitter.withIntent(intent).startCommand(0, 0);
            }
        }
    }
}
