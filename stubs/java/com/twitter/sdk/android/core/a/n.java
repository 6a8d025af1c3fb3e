package com.twitter.sdk.android.core.a;

/**
 * Stand-in for the Twitter SDK's user model, under its shipped name; the app reads none of it.
 */
public class n {
}
