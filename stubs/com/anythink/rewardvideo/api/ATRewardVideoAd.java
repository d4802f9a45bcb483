// Stand-in for the AnyThink (TopOn) rewarded video (com.anythink.rewardvideo.api.ATRewardVideoAd): loads plainly, shows and calls back.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

/** A load for a non-blank placement id succeeds on the main thread; a show plays at once and rewards. */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.trim().isEmpty()) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(new AdError("Invalid placement id"));
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart();
            listener.onReward();
            listener.onRewardedVideoAdClosed();
        }
    }
}
