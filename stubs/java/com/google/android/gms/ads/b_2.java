package com.google.android.gms.ads;

import java.util.Set;

/**
 * Stand-in for the ads library's ad request, under its shipped name; built by d. It keeps the
 * test devices it was built with.
 */
public final class b_2 {
    /** Test device id that stands for the emulator. */
    public static final String a = "emulator";

    public final Set<String> testDevices;

    b_2(Set<String> testDevices) {
        this.testDevices = testDevices;
    }
}
