package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.a_2;
import com.twitter.sdk.android.core.a.j;
import com.twitter.sdk.android.core.ad;
import com.twitter.sdk.android.core.f;
import com.twitter.sdk.android.core.u;

/**
 * Stand-in for the Twitter SDK's statuses service. update keeps the tweet in the kit's memory and
 * answers it on the calling thread, or fails when the status is empty or over 140 characters.
 */
public class StatusesService {
    public static final int MAX_LENGTH = 140;

    private final a_2 kit;

    public StatusesService(a_2 kit) {
        this.kit = kit;
    }

    public void update(String status, Long inReplyToStatusId, Boolean possiblySensitive,
            Double latitude, Double longitude, String placeId, Boolean displayCoordinates,
            Boolean trimUser, f<j> callback) {
        // Length counts code points, without the service's special URL counting; the other
        // arguments are ignored, and nothing is posted.
        if (status == null || status.isEmpty()
                || status.codePointCount(0, status.length()) > MAX_LENGTH) {
            callback.a(new ad("Status is empty or over " + MAX_LENGTH + " characters"));
            return;
        }
        final j tweet = new j(status);
        kit.tweets.add(tweet);
        callback.a(new u<>(tweet));
    }
}
