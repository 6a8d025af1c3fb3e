package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's banner size, under its shipped name; g is the full-width banner,
 * 50dp high.
 */
public final class e {
    public static final e g = new e(50);

    public final int heightDp;

    private e(int heightDp) {
        this.heightDp = heightDp;
    }
}
