package com.twitter.sdk.android.core;

/**
 * Stand-in for the Twitter SDK's exception, under its shipped name.
 */
public class ad extends RuntimeException {
    public ad(String message) {
        super(message);
    }
}
