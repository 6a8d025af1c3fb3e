/*
 * Ad listener that shows or hides the owning activity's ad: a() puts the AdView into its
 * container, and a(int) clears the container.
 */
package app;

import com.google.android.gms.ads.a_2;

class AdVisibilityListener extends a_2 {
    final BaseAdsActivity activity;

    AdVisibilityListener(BaseAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.setAdVisible(true);
    }

    @Override
    public void a(int errorCode) {
        activity.setAdVisible(false);
    }
}
