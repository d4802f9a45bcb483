// Stand-in for the Google Mobile Ads SDK native ad (com.google.android.gms.ads.nativead.NativeAd).
package com.google.android.gms.ads.nativead;

import android.net.Uri;

/** A loaded native ad's assets. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    /** The icon, or null. */
    public abstract Image getIcon();

    public abstract void destroy();

    public abstract static class Image {
        public abstract Uri getUri();
    }

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
