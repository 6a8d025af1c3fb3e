package com.twitter.sdk.android.core;

/**
 * Stand-in for the Twitter SDK's call result, under its shipped name: a is the answered data.
 */
public class u<T> {
    public final T a;

    public u(T data) {
        this.a = data;
    }
}
