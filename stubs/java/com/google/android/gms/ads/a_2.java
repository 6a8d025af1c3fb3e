package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's ad listener, under its shipped name: a() is called when an ad
 * has loaded, a(int) with an error code when loading failed.
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
