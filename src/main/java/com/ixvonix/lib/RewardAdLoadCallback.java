/*
 * Admob rewarded-ad load callback for one ad unit. On success it caches the ad under the unit's
 * id, then notifies the optional listener and the ad unit. On failure it logs, drops any cached ad
 * for that id, then notifies the listener and the unit's failure handler.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final Context context;
    public final AdListener listener;
    public final AdmobRewardAd rewardAd;

    public RewardAdLoadCallback(AdmobRewardAd admobRewardAd, AdListener adListener, Context context) {
        this.rewardAd = admobRewardAd;
        this.listener = adListener;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        KotlinChecks.checkParameter(loadAdError, "adError");
        AdUnit rewardAdBase = this.rewardAd;
        // The ad id appears in every log line so loads of different units can be told apart.
        Log.d("AdmobRewardAd", "Ad(" + rewardAdBase.adId + ") load failed: " + loadAdError);
        boolean verbose = DebugFlags.verbose;
        String adUnitId = rewardAdBase.adId;
        if (verbose) {
            DebugLog.print("rv " + adUnitId);
        }
        // Drops any ad cached under this unit id, so a failed reload does not leave an older ad
        // available.
        AdmobRewardAd.loadedAds.remove(adUnitId);
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onFailed(loadAdError.getMessage());
        }
        // Runs after the listener has already been told, and gets the same listener and message.
        rewardAdBase.handleLoadFailure(this.context, loadAdError.getMessage(), adListener);
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        KotlinChecks.checkParameter(rewardedAd, "ad");
        AdUnit rewardAdBase = this.rewardAd;
        Log.d("AdmobRewardAd", "Ad(" + rewardAdBase.adId + ") was loaded.");
        // Keyed by ad unit id, so a newer ad for the same unit replaces the older one.
        AdmobRewardAd.loadedAds.put(rewardAdBase.adId, rewardedAd);
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onLoaded(rewardedAd);
        }
        // Called with 0.0 after the listener is notified.
        rewardAdBase.handleLoaded(0.0d);
    }
}
