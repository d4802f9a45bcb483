package com.ixvonix.lib;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

/**
 * A mediated native ad as Google Mobile Ads sees it; its video events go to the mediation
 * callback once one is set.
 */
public final class NativeAdMapper {
    public MediationNativeAdCallback adCallback;
}
