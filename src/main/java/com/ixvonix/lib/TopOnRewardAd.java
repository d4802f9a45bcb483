package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

/**
 * A TopOn rewarded video unit, one of the reward sources the remote ad order names
 * ("topon_reward_ad"); the ad id is the TopOn placement id. Failed loads are retried.
 */
public final class TopOnRewardAd extends AdUnit {
    private ATRewardVideoAd rewardVideoAd;

    public TopOnRewardAd(String adId) {
        super(adId, true);
    }

    @Override
    public boolean isBanner() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return rewardVideoAd != null && rewardVideoAd.isAdReady();
    }

    @Override
    public void release() {
        if (rewardVideoAd != null) {
            rewardVideoAd.setAdListener(null);
            rewardVideoAd = null;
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
                adListener.onLoaded(rewardVideoAd);
            }
            return;
        }
        if (StringChecks.isBlank(adId)) {
            if (adListener != null) {
                adListener.onFailed("ad id is blank");
            }
            return;
        }
        ATRewardVideoAd ad = new ATRewardVideoAd(context.getApplicationContext(), adId);
        rewardVideoAd = ad;
        ad.setAdListener(new Listener(null) {
            @Override
            public void onRewardedVideoAdLoaded() {
                handleLoaded(0);
                if (adListener != null) {
                    adListener.onLoaded(ad);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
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
        rewardVideoAd.setAdListener(new Listener(adListener));
        rewardVideoAd.show(activity);
    }

    /** Passes the show's events on to the app's listener; TopOn grants one reward per video. */
    private static class Listener implements ATRewardVideoListener {
        private final AdListener adListener;

        Listener(AdListener adListener) {
            this.adListener = adListener;
        }

        @Override
        public void onRewardedVideoAdLoaded() {
        }

        @Override
        public void onRewardedVideoAdFailed(AdError error) {
        }

        @Override
        public void onRewardedVideoAdPlayStart() {
            adListener.onShow();
        }

        @Override
        public void onReward() {
            adListener.onRewarded(1, null);
        }

        @Override
        public void onRewardedVideoAdClosed() {
            adListener.onClosed();
        }
    }
}
