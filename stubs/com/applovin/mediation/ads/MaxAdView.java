// Stand-in for the AppLovin MAX banner view (com.applovin.mediation.ads.MaxAdView): loads plainly and calls back.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * A MAX banner: a load for a non-blank ad unit id succeeds on the main thread and reports loaded,
 * displayed and its (zero) revenue; a destroyed view reports nothing more.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean autoRefresh;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdViewAdListener l = listener;
            if (destroyed || l == null) {
                return;
            }
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                l.onAdLoadFailed(adUnitId, new MaxError() {
                    @Override
                    public int getCode() {
                        return -5001;
                    }

                    @Override
                    public String getMessage() {
                        return "Invalid ad unit id";
                    }
                });
                return;
            }
            MaxAd ad = new MaxAd() {
                @Override
                public String getAdUnitId() {
                    return adUnitId;
                }

                @Override
                public double getRevenue() {
                    return 0.0d;
                }
            };
            l.onAdLoaded(ad);
            l.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        autoRefresh = false;
        listener = null;
        revenueListener = null;
    }

    private final java.util.Map<String, Object> localExtraParameters = new java.util.HashMap<>();

    /** Keeps a value the next load hands to the mediated networks (for example a bid response). */
    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }
}
