package com.google.android.gms.analytics;

/**
 * Stand-in for the analytics library's tracker, under its shipped name: a(boolean) turns its
 * reporting on or off.
 */
public final class m {
    public boolean reporting;

    public void a(boolean enabled) {
        reporting = enabled;
    }
}
