package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ads library's ad request builder, under its shipped name: b(String) adds a
 * test device id, a() builds the request.
 */
public final class d {
    private final Set<String> testDevices = new LinkedHashSet<>();

    public d b(String testDeviceId) {
        testDevices.add(testDeviceId);
        return this;
    }

    public b_2 a() {
        return new b_2(Collections.unmodifiableSet(new LinkedHashSet<>(testDevices)));
    }
}
