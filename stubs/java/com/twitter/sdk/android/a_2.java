package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.a.j;
import com.twitter.sdk.android.core.a.n;
import com.twitter.sdk.android.core.x;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Twitter kit, under its shipped name, and for the sign-in service and server
 * behind it. It keeps its TwitterAuthConfig, the signed-in user and, in memory, the tweets it
 * accepted. e() gives the API client once the kit is set up and someone is signed in.
 */
public class a_2 {
    private static a_2 instance;

    public final TwitterAuthConfig authConfig;
    public final List<j> tweets = new CopyOnWriteArrayList<>();
    volatile n user;

    public a_2(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    /**
     * This replaces any kit set before, with no network or background work.
     */
    public static synchronized void setUp(a_2 kit) {
        instance = kit;
    }

    /** The kit that was set up, or null. */
    public static synchronized a_2 getInstance() {
        return instance;
    }

    /**
     * Each call builds a new client over the kit's in-memory user and tweets.
     */
    public static x e() {
        final a_2 kit = getInstance();
        if (kit == null) {
            throw new IllegalStateException("Twitter kit is not set up");
        }
        if (kit.user == null) {
            throw new IllegalStateException("Nobody is signed in to Twitter");
        }
        return new x(kit);
    }

    public void signIn() {
        user = new n();
    }

    public n getUser() {
        return user;
    }
}
