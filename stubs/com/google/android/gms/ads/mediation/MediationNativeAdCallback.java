// Stand-in for Google Mobile Ads' mediation native ad callback (com.google.android.gms.ads.mediation.MediationNativeAdCallback): what a mediated native ad reports back.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void onVideoComplete();
}
