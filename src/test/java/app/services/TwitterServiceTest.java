/*
 * Tests TwitterService and ToastsService directly, without an activity: the binder protocol
 * through a proxy, the self-stop alarm scheduled when idle and dropped while busy, the failure
 * path of tweet verification, and toasts being replaced before the service stops itself. Alarms
 * are read from the AlarmManager shadow through the action of the intent each one would fire.
 */
package app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Toast;

import com.twitter.sdk.android.core.ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TwitterServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ServiceController<TwitterService> controller = Robolectric.buildService(TwitterService.class).create();
    private final TwitterService service = controller.get();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final RecordingListener listener = new RecordingListener();

    private String nextAlarmAction() {
        final ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Null when no alarm is scheduled; otherwise the action of the next one.
        return alarm == null ? null : shadowOf(alarm.operation).getSavedIntent().getAction();
    }

    @Test
    public void binderProtocolWorksAcrossProcesses() throws Exception {
        final IBinder binder = service.onBind(null);
        // In-process, asInterface gives back the very same binder object, with no proxy in
        // between.
        assertSame(binder, TwitterServiceStub.asInterface(binder));

        // The listener's binder as another process hands it over: no local interface.
        final IBinder remoteListener = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return listener.onTransact(code, data, reply, flags);
            }
        };
        final ITwitterService remote = new TwitterServiceProxy(binder);
        remote.register(TwitterServiceListenerStub.asInterface(remoteListener));
        // Registering sends the current state at once, here idle.
        listener.await("state 0");
        service.setState(TweetSharingTask.STATE_BUSY);
        listener.await("state 1");
        // getState goes through the proxy as a transaction, and 1 matches the STATE_BUSY set
        // above.
        assertEquals(1, remote.getState());
        service.broadcastProgress(0, 1);
        listener.await("progress 0 1");

        remote.unregister(TwitterServiceListenerStub.asInterface(remoteListener));
        service.setState(TweetSharingTask.STATE_IDLE);
        // An empty queue right after means the removed listener heard nothing.
        assertTrue(listener.events.isEmpty());
    }

    @Test
    public void finishedTaskSchedulesTheStopAndANewTaskCancelsIt() throws Exception {
        // One-element arrays let the anonymous listener hand values out to the test.
        final int[] alarmsWhileBusy = {-1};
        final Thread[] worker = {null};
        final RecordingListener listener = new RecordingListener() {
            @Override
            public void onState(int state) {
                if (state == TweetSharingTask.STATE_BUSY) {
                    // Counting alarms inside the busy callback shows the stop alarm is gone before
                    // the work starts.
                    alarmsWhileBusy[0] = alarms.getScheduledAlarms().size();
                    worker[0] = Thread.currentThread();
                }
                super.onState(state);
            }
        };
        TwitterServiceStub.asInterface(service.onBind(null)).register(listener);
        // A start with no intent still schedules the stop alarm.
        service.onStartCommand(null, 0, 0);
        assertEquals(TwitterService.actionStopSelf, nextAlarmAction());

        TwitterService.enqueueTweet(app, "hello");
        // The intent enqueueTweet started is taken from the shadow and delivered by hand.
        controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
        listener.await("state 1");
        listener.await("state 0");
        assertEquals(0, alarmsWhileBusy[0]);
        final ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(TwitterService.actionStopSelf, shadowOf(alarm.operation).getSavedIntent().getAction());
        // The stop alarm is set about a minute ahead, within one second of slack.
        assertEquals(System.currentTimeMillis() + 60000, alarm.triggerAtTime, 1000);

        controller.withIntent(new Intent(TwitterService.actionStopSelf)).startCommand(0, 2);
        // The shadow records that the service stopped itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        // Destroying the service must end the worker thread within five seconds.
        worker[0].join(5000);
        assertFalse(worker[0].isAlive());
    }

    @Test
    public void refusedVerificationTellsListenersOfTheFailure() throws Exception {
        TwitterServiceStub.asInterface(service.onBind(null)).register(listener);
        final boolean[] verified = {false};
        final boolean[] running = {true};
        // The two flag arrays are VerifyCallback's outputs; both must end false, and listeners
        // must hear the tweet text as a failure.
        new VerifyCallback(new TweetSharingTask(service, "hello"), verified, running).a(new ad("refused"));
        listener.await("failure hello");
        assertFalse(verified[0]);
        assertFalse(running[0]);
    }

    @Test
    public void toastsServiceShowsAndReplacesToastsAndStops() {
        final ServiceController<ToastsService> toasts = Robolectric.buildService(ToastsService.class).create();
        // A duration argument of 0 gives a short toast and 5 a long one.
        toasts.withIntent(ToastsService.createShowIntent(app, "first", 0)).startCommand(0, 0);
        final Toast first = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_SHORT, first.getDuration());
        assertEquals(ToastsService.actionStopSelf, nextAlarmAction());

        toasts.withIntent(ToastsService.createShowIntent(app, "second", 5)).startCommand(0, 1);
        // Showing a second toast cancels the first one.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        toasts.withIntent(new Intent(ToastsService.actionStopSelf)).startCommand(0, 2);
        assertTrue(shadowOf(toasts.get()).isStoppedBySelf());
        toasts.destroy();
        // Destroy leaves no stop alarm pending.
        assertNull(nextAlarmAction());
        // A start after that schedules the stop alarm again.
        toasts.get().onStartCommand(null, 0, 3);
        assertEquals(ToastsService.actionStopSelf, nextAlarmAction());
    }
}
