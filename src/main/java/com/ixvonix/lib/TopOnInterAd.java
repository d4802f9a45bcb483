package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

/**
 * A TopOn interstitial unit, one of the interstitial sources the remote ad order names
 * ("topon_inter_ad"); the ad id is the TopOn placement id. Failed loads are retried.
 */
public final class TopOnInterAd extends AdUnit {
    private ATInterstitial interstitial;

    public TopOnInterAd(String adId) {
        super(adId, true);
    }

    @Override
    public boolean isBanner() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return interstitial != null && interstitial.isAdReady();
    }

    @Override
    public void release() {
        if (interstitial != null) {
            interstitial.setAdListener(null);
            interstitial = null;
        }
    }

    @Override
    public void reload(Context context) {
        resetLoadState();
        load(context, null);
    }

    @Override
    public void load(Context context, AdListener adListener) {
        // A ready ad is handed to the listener at once, without a new request.
        if (isLoaded()) {
            if (adListener != null) {
                adListener.onLoaded(interstitial);
            }
            return;
        }
        if (StringChecks.isBlank(adId)) {
            if (adListener != null) {
                adListener.onFailed("ad id is blank");
            }
            return;
        }
        ATInterstitial ad = new ATInterstitial(context.getApplicationContext(), adId);
        interstitial = ad;
        ad.setAdListener(new Listener(null) {
            @Override
            public void onInterstitialAdLoaded() {
                handleLoaded(0);
                if (adListener != null) {
                    adListener.onLoaded(ad);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
                if (adListener != null) {
                    adListener.onFailed(error.getFullErrorInfo());
                }
                handleLoadFailure(context, error.getFullErrorInfo(), adListener);
            }
        });
        ad.load();
    }

    /** Plays the ready ad; the listener hears "Ad not loaded" when there is none. */
    @Override
    public void show(Activity activity, AdListener adListener) {
        if (!isLoaded()) {
            adListener.onFailed("Ad not loaded");
            return;
        }
        interstitial.setAdListener(new Listener(adListener));
        interstitial.show(activity);
    }

    /** Passes the show's events on to the app's listener. */
    private static class Listener implements ATInterstitialListener {
        private final AdListener adListener;

        Listener(AdListener adListener) {
            this.adListener = adListener;
        }

        @Override
        public void onInterstitialAdLoaded() {
        }

        @Override
        public void onInterstitialAdLoadFail(AdError error) {
        }

        @Override
        public void onInterstitialAdShow() {
            adListener.onShow();
        }

        @Override
        public void onInterstitialAdClose() {
            adListener.onClosed();
        }
    }
}
