package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.a_2;

/**
 * Stand-in for the Twitter SDK's login button: clicking it signs in to the set-up kit at once, with
 * no web page. a(requestCode, resultCode, data) signs in when the result is RESULT_OK.
 */
public class TwitterLoginButton extends Button {
    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Log in with Twitter");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    /**
     * The request code and data are ignored, so any RESULT_OK signs in.
     */
    public void a(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            signIn();
        }
    }

    private void signIn() {
        final a_2 kit = a_2.getInstance();
        if (kit == null) {
            throw new IllegalStateException("Twitter kit is not set up");
        }
        kit.signIn();
    }
}
