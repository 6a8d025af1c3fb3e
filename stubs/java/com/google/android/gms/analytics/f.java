package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics library's entry point, under its shipped name: a(Context) gives the
 * one instance, a(String) the tracker for a tracking id. Nothing is sent anywhere.
 */
public final class f {
    private static f instance;
    private final Map<String, m> trackers = new HashMap<>();

    /**
     * The context is ignored, and nothing is ever sent.
     */
    public static synchronized f a(Context context) {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    public synchronized m a(String trackingId) {
        m tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new m();
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }
}
