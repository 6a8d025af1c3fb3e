package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ads library's banner view: a solid bar with the word "Ad". Loading fetches
 * nothing; it tells the listener on the main thread that the ad loaded when a unit id and a size
 * were set, else that loading failed with ERROR_CODE_INVALID_REQUEST. a(), c() and d() destroy,
 * pause and resume it.
 */
public class AdView extends TextView {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private e size;
    private String unitId;
    private a_2 listener;
    public b_2 request;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    public void a(e size) {
        this.size = size;
        setMinHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(b_2 request) {
        this.request = request;
        // The library throws IllegalStateException when the size or unit id is missing; this stub
        // reports ERROR_CODE_INVALID_REQUEST to the listener instead.
        final boolean loaded = unitId != null && size != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.a();
                } else {
                    listener.a(ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    /**
     * These three only flip flags; nothing is torn down, paused or resumed.
     */
    public void a() {
        destroyed = true;
    }

    public void c() {
        paused = true;
    }

    public void d() {
        paused = false;
    }
}
