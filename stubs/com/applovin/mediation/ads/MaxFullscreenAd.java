// Stand-in for what AppLovin MAX interstitial and rewarded ads share: load plainly, report ready, show and call back.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** A load for a non-blank ad unit id succeeds on the main thread; a show plays at once. */
public abstract class MaxFullscreenAd {
    protected final String adUnitId;
    protected MaxAdListener listener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError() {
                        @Override
                        public int getCode() {
                            return -1;
                        }

                        @Override
                        public String getMessage() {
                            return "Invalid ad unit id";
                        }
                    });
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded ad: displayed, then {@link #onPlayed}, then hidden. */
    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        MaxAd ad = ad();
        if (listener != null) {
            listener.onAdDisplayed(ad);
            onPlayed(ad);
            listener.onAdHidden(ad);
        }
    }

    /** Called between display and hide; a rewarded ad grants its reward here. */
    void onPlayed(MaxAd ad) {
    }

    public void destroy() {
        ready = false;
        listener = null;
    }

    MaxAd ad() {
        return new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public double getRevenue() {
                return 0;
            }
        };
    }
}
