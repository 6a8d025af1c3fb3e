package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.a_2;
import com.twitter.sdk.android.core.a.n;
import com.twitter.sdk.android.core.ad;
import com.twitter.sdk.android.core.f;
import com.twitter.sdk.android.core.u;

/**
 * Stand-in for the Twitter SDK's account service. verifyCredentials answers the signed-in user on
 * the calling thread, or fails when nobody is signed in.
 */
public class AccountService {
    private final a_2 kit;

    public AccountService(a_2 kit) {
        this.kit = kit;
    }

    /**
     * The flags are ignored, and the callback runs at once on the calling thread.
     */
    public void verifyCredentials(Boolean includeEntities, Boolean skipStatus, f<n> callback) {
        final n user = kit.getUser();
        if (user == null) {
            callback.a(new ad("Could not authenticate you"));
        } else {
            callback.a(new u<>(user));
        }
    }
}
