// Stand-in for the PubMatic OpenWrap banner view (com.pubmatic.sdk.openwrap.banner.POBBannerView): loads plainly and calls back.
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.pubmatic.sdk.common.POBAdSize;

/** A PubMatic banner; a load succeeds on the main thread unless the view was destroyed. */
public class POBBannerView extends FrameLayout {
    private POBBannerViewListener listener;
    private boolean destroyed;

    public POBBannerView(Context context, String publisherId, int profileId, String adUnitId, POBAdSize... adSizes) {
        super(context);
    }

    public void setListener(POBBannerViewListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdReceived(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Events of a PubMatic banner; each is optional to handle. */
    public abstract static class POBBannerViewListener {
        public void onAdReceived(POBBannerView view) {
        }

        public void onAdFailed(POBBannerView view, String errorMsg) {
        }
    }
}
