/*
 * Loads and shows one AppLovin MAX interstitial per instance. load releases any earlier ad, builds
 * a fresh MaxInterstitialAd, and reports the outcome both to the caller's listener and to the base
 * class through handleLoaded or handleLoadFailure. show then swaps in a listener that forwards
 * display and hide events. The interstitialAd field is the state that isLoaded, release and show
 * all read, so a load must finish before show can play anything.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * An AppLovin MAX interstitial ad unit, one of the interstitial sources the remote ad order names
 * ("max_inter_ad").
 */
public final class MaxInterAd extends AdUnit {
    /**
     * Null before the first load and again after release.
     */
    private MaxInterstitialAd interstitialAd;

    public MaxInterAd(String adId, boolean retryOnFailure) {
        super(adId, retryOnFailure);
    }

    @Override
    public boolean isBanner() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void reload(Context context) {
        // The load state in the base class is reset first, and no listener is passed, so the
        // outcome reaches only the base class.
        resetLoadState();
        load(context, null);
    }

    @Override
    public void load(Context context, AdListener adListener) {
        // A ready ad is handed to the listener at once, without a new request.
        if (isLoaded()) {
            if (adListener != null) {
                adListener.onLoaded(interstitialAd);
            }
            return;
        }
        if (StringChecks.isBlank(adId)) {
            if (adListener != null) {
                adListener.onFailed("ad id is blank");
            }
            return;
        }
        // Destroys a previous ad that was made but is not ready, so only one MaxInterstitialAd is
        // held at a time.
        release();
        MaxInterstitialAd ad = new MaxInterstitialAd(adId, context.getApplicationContext());
        interstitialAd = ad;
        // This listener overrides only the load callbacks; show replaces it before the ad is
        // played.
        ad.setListener(new Listener(null) {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                handleLoaded(maxAd.getRevenue());
                if (adListener != null) {
                    adListener.onLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (adListener != null) {
                    adListener.onFailed(error.getMessage());
                }
                // The caller hears the failure first, then the base class gets the message and the
                // listener for its own failure handling.
                handleLoadFailure(context, error.getMessage(), adListener);
            }
        });
        ad.loadAd();
    }

    /** Plays the ready ad; the listener hears "Ad not loaded" when there is none. */
    @Override
    public void show(Activity activity, AdListener adListener) {
        if (!isLoaded()) {
            // adListener is used without a null check here, so unlike load, show needs a listener.
            adListener.onFailed("Ad not loaded");
            return;
        }
        // Replacing the load listener sends the display and hide events of this show to
        // adListener.
        interstitialAd.setListener(new Listener(adListener));
        interstitialAd.showAd(activity);
    }

    /** Passes the show's events on to the app's listener. */
    private static class Listener implements MaxAdListener {
        private final AdListener adListener;

        Listener(AdListener adListener) {
            this.adListener = adListener;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            adListener.onShow();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            adListener.onClosed();
        }
    }
}
