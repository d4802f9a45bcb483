// Stand-in for a Moloco publisher internal (com.moloco.sdk.internal.publisher.F): a rewarded-interstitial show.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;

import kotlin.Unit;

public class F {
    /** Tells the listener when the show ended with the reward. */
    public static Object a(RewardedInterstitialAdShowListener listener, F show, boolean rewarded) {
        if (rewarded && listener != null) {
            listener.onUserRewarded();
        }
        return Unit.INSTANCE;
    }
}
