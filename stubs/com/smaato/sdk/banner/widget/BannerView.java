// Stand-in for the Smaato banner view (com.smaato.sdk.banner.widget.BannerView): loads plainly and calls back.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;

/** A Smaato banner; a load for a non-blank ad space id succeeds on the main thread unless destroyed. */
public class BannerView extends FrameLayout {
    private EventListener eventListener;
    private boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void loadAd(String adSpaceId, BannerAdSize bannerAdSize) {
        new Handler(Looper.getMainLooper()).post(() -> {
            EventListener l = eventListener;
            if (destroyed || l == null) {
                return;
            }
            if (adSpaceId == null || adSpaceId.trim().isEmpty()) {
                l.onAdFailedToLoad(this, "Invalid ad space id");
            } else {
                l.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
    }

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, String error);
    }
}
