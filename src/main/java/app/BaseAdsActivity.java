/*
 * Adds one AdView to any activity whose layout holds a ViewGroup with id ad_view_container. Each
 * setContentView overload calls loadAd, which builds the AdView once and starts a request.
 * AdVisibilityListener then calls setAdVisible to attach the AdView to the container or detach it.
 * The lifecycle overrides pass pause, resume and destroy on to the AdView when one exists.
 */
package app;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.util.AdConfig;

import com.gazillion.browser.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.e;

public abstract class BaseAdsActivity extends BaseActivity {
    static final private String TAG = BaseAdsActivity.class.getName();
    private ViewGroup adContainer;
    private AdView adView;
    private b_2 adRequest;
    private boolean visible = false;
    private final a_2 adListener = new AdVisibilityListener(this);

    /**
     * Does nothing until loadAd has found a container. The child-count check keeps a second call
     * with true from adding the same AdView twice, which ViewGroup would reject because the view
     * already has a parent.
     */
    void setAdVisible(boolean visible) {
        if (adContainer != null) {
            if (visible) {
                if (adView != null) {
                    if (adContainer.getChildCount() == 0) {
                        adContainer.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
            } else {
                adContainer.removeAllViews();
            }
        }
    }

    /**
     * Subclasses may override this to turn ads off; the base version tests the same ad unit
     * literal that loadAd assigns to the AdView.
     */
    protected boolean isAdEnabled() {
        return !TextUtils.isEmpty("ca-app-pub-0000000000000000/0000000000");
    }

    /**
     * Built lazily on first use and reused for every later request.
     */
    protected b_2 getAdRequest() {
        if (adRequest == null) {
            adRequest = AdConfig.buildAdRequest();
        }
        return adRequest;
    }

    @SuppressLint("InlinedApi")
    protected void loadAd() {
        if(AdConfig.isGingerbreadOrLater()){
            if (isAdEnabled()) {
                // Both fields being null means no earlier call succeeded, so repeated
                // setContentView calls create at most one AdView. If the container id is missing,
                // the fields stay null and the next setContentView tries again.
                if (adContainer == null && adView == null) {
                    View view = findViewById(R.id.ad_view_container);
                    if (view instanceof ViewGroup) {
                        adContainer = (ViewGroup) view;
                        adView = new AdView(this);
                        adView.a(e.g);
                        adView.a("ca-app-pub-0000000000000000/0000000000");
                        adView.a(adListener);
                        adView.a(getAdRequest());
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
        visible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        if (adView != null) {
            adView.d();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        visible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        visible = false;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        loadAd();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        loadAd();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        loadAd();
    }
}
