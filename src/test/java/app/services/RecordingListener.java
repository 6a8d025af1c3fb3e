/*
 * Turns each callback into a text line on a thread-safe queue, so a test thread can wait for
 * events that service threads deliver. await consumes lines up to and including the match and
 * drops those before it, so a later await sees only what follows.
 */
package app.services;

import static org.junit.Assert.fail;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A service client's listener that records each callback as a line, such as "state 1".
 */
public class RecordingListener extends TwitterServiceListenerStub {
    public final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    @Override
    public void onState(int state) {
        events.add("state " + state);
    }

    @Override
    public void onError(String text) {
        events.add("error " + text);
    }

    @Override
    public void onStatus(int status) {
        events.add("status " + status);
    }

    @Override
    public void onProgress(int action, int result) {
        events.add("progress " + action + " " + result);
    }

    @Override
    public void onFailure(String detail) {
        events.add("failure " + detail);
    }

    /** Takes events, in order, until the expected one; fails when it does not come. */
    public void await(String expected) throws InterruptedException {
        String event;
        // Each poll waits up to ten seconds, and that wait restarts with every unrelated event
        // taken.
        while ((event = events.poll(10, TimeUnit.SECONDS)) != null) {
            if (event.equals(expected)) {
                return;
            }
        }
        fail("no event: " + expected);
    }
}
