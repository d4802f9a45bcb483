package com.facebook.login;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ixvonix.lib.AdListener;
import com.ixvonix.lib.AdUnit;

import java.util.concurrent.Callable;

/**
 * The app's merged ad lambdas ({@code kind} picks one): 4 and 5 log what an interstitial (4) or
 * rewarded (5) ad of the AdUnit in {@code owner} earned; 6 hands the reward the user earned on
 * to the AdListener in {@code target}; 9 is the background step of a badge refresh, handing the
 * badge in {@code owner} on to the subscriber that publishes it on the badge source in
 * {@code target}.
 */
public final class n implements OnPaidEventListener, OnUserEarnedRewardListener, Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public n(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        switch (kind) {
            case 4:
            case 5:
                Log.d(kind == 4 ? "AdmobInterstitialAd" : "AdmobRewardAd", "Ad(" + ((AdUnit) owner).adId + ") paid "
                        + adValue.getValueMicros() + " micros " + adValue.getCurrencyCode());
                return;
            default:
                return;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        switch (kind) {
            case 6:
                ((AdListener) target).onRewarded(rewardItem.getAmount(), rewardItem.getType());
                return;
            default:
                return;
        }
    }

    @Override
    public Object call() {
        return owner;
    }
}
