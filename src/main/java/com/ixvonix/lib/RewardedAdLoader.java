package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * One rewarded ad of an ad unit: load, then show; the listener hears of the load and of the
 * reward (amount and type, through MultiCallback's OnUserEarnedRewardListener).
 */
public final class RewardedAdLoader {
    public final String adUnitId;
    public AdListener listener;
    private RewardedAd ad;

    public RewardedAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(Context context, AdListener listener) {
        this.listener = listener;
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd loaded) {
                ad = loaded;
                if (RewardedAdLoader.this.listener != null) {
                    RewardedAdLoader.this.listener.onLoaded(loaded);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (RewardedAdLoader.this.listener != null) {
                    RewardedAdLoader.this.listener.onFailed(error.getMessage());
                }
            }
        });
    }

    public boolean isLoaded() {
        return ad != null;
    }

    /** Shows the loaded ad once; without one the listener hears of the failure. */
    public void show(Activity activity) {
        RewardedAd loaded = ad;
        ad = null;
        if (loaded == null) {
            if (listener != null) {
                listener.onFailed("ad not loaded");
            }
            return;
        }
        loaded.show(activity, new MultiCallback(this, 0));
    }
}
