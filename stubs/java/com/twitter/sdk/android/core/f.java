package com.twitter.sdk.android.core;

/**
 * Stand-in for the Twitter SDK's callback, under its shipped name: a(u) gets the result, a(ad)
 * the failure.
 */
public abstract class f<T> {
    public abstract void a(u<T> result);

    public abstract void a(ad exception);
}
