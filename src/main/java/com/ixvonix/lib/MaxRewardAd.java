/*
 * Loads and shows one AppLovin MAX rewarded ad. load takes MAX's ad object for the id and reports
 * the outcome both to the caller's listener and to the base class through handleLoaded or
 * handleLoadFailure. show swaps in a listener that forwards display, reward and hide events.
 * Unlike the interstitial unit, load does not destroy an earlier ad first. The rewardedAd field is
 * what isLoaded, release and show read, so a load must finish before show can play.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

/**
 * An AppLovin MAX rewarded ad unit, one of the reward sources the remote ad order names
 * ("max_reward_ad"). MAX keeps one rewarded ad per ad unit id.
 */
public final class MaxRewardAd extends AdUnit {
    /**
     * Null before the first load and again after release.
     */
    private MaxRewardedAd rewardedAd;

    public MaxRewardAd(String adId, boolean retryOnFailure) {
        super(adId, retryOnFailure);
    }

    @Override
    public boolean isBanner() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    @Override
    public void release() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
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
                adListener.onLoaded(rewardedAd);
            }
            return;
        }
        if (StringChecks.isBlank(adId)) {
            if (adListener != null) {
                adListener.onFailed("ad id is blank");
            }
            return;
        }
        // The object comes from MAX's per-id store, so another holder of the same id shares it,
        // and setting the listener below replaces theirs.
        MaxRewardedAd ad = MaxRewardedAd.getInstance(adId, context.getApplicationContext());
        rewardedAd = ad;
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
        rewardedAd.setListener(new Listener(adListener));
        rewardedAd.showAd(activity);
    }

    /** Passes the show's events on to the app's listener. */
    private static class Listener implements MaxRewardedAdListener {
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
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            // The reward's amount and label from MAX are passed on unchanged; this may come before
            // or after onAdHidden, depending on the SDK.
            adListener.onRewarded(reward.getAmount(), reward.getLabel());
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            adListener.onClosed();
        }
    }
}
