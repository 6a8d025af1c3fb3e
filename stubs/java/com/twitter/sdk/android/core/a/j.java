package com.twitter.sdk.android.core.a;

/**
 * Stand-in for the Twitter SDK's tweet model, under its shipped name.
 */
public class j {
    public final String text;

    public j(String text) {
        this.text = text;
    }
}
