package com.ixvonix.lib;

import android.app.Activity;
import android.os.CountDownTimer;

import com.norsalix.art.activity.ModuleDetailActivity;

import java.util.List;

/**
 * Timer with two uses. Type 0 expects an AdShowController owner and a LoadingState target. Any
 * other type expects a ModuleDetailActivity owner, an Activity target and a RewardCallback
 * callback.
 */
public final class UnlockCountDownTimer extends CountDownTimer {
    public final int type;
    public final Object owner;
    public final Object target;
    public final AdCallback callback;

    public UnlockCountDownTimer(Object owner, Object target, AdCallback callback, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.type = type;
        this.owner = owner;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        AdCallback callback = this.callback;
        Object target = this.target;
        Object owner = this.owner;
        switch (this.type) {
            case 0:
                {
                    LoadingState loadingState = (LoadingState) target;
                    // The handled flag makes the timeout report run at most once. If the load
                    // already finished, the timer does nothing.
                    if (!loadingState.handled) {
                        loadingState.handled = true;
                        if (callback != null) {
                            callback.onFailed("timeout");
                        }
                        // The ad state tracker is updated only when the registry has an instance.
                        if (AdSystemRegistry.instance != null) {
                            AdStateTracker.update(((AdShowController) owner).placement, LoadState.Failed, "timeout");
                        }
                    }
                    return;
                }
            default:
                {
                    ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) owner;
                    // This is the last chance to show the ad. If it is still not ready, the user
                    // sees a failure toast and the error is logged.
                    if (moduleDetailActivity.isWaitingForAd) {
                        moduleDetailActivity.setLoading(false);
                        List list = AdPlacements.rewardUnlockIds;
                        Activity activity = (Activity) target;
                        if (AdUnitMapper.isReady(activity, list)) {
                            AdUnitMapper.showRewardAd(activity, "unlock", ModuleDetailActivity.rewardAdKey, (RewardCallback) callback);
                            EventLogger.reportEventName("RewardVideo_SpecialCard_show");
                        } else {
                            ToastMaker.makeText(activity, StringIds.toast_message_unlock_fail, 0).show();
                            EventReporter.reportEventWithParam("type", "Ad is not ready", "ErrorMessage_onCreate");
                        }
                        cancel();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Object owner = this.owner;
        switch (this.type) {
            case 0:
                // Cancelling once the controller is inactive stops the ticks, so onFinish never
                // reports a timeout.
                if (!((AdShowController) owner).active) {
                    cancel();
                }
                return;
            default:
                {
                    ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) owner;
                    boolean waiting = moduleDetailActivity.isWaitingForAd;
                    Activity activity = (Activity) this.target;
                    if (waiting) {
                        if (AdUnitMapper.isReady(activity, AdPlacements.rewardUnlockIds)) {
                            cancel();
                        }
                    }
                    // The reward ad is shown on the first tick it is ready. Cancelling stops later
                    // ticks and onFinish.
                    if (AdUnitMapper.isReady(activity, AdPlacements.rewardUnlockIds)) {
                        AdUnitMapper.showRewardAd(activity, "unlock", ModuleDetailActivity.rewardAdKey, (RewardCallback) callback);
                        EventLogger.reportEventName("RewardVideo_SpecialCard_show");
                        moduleDetailActivity.setLoading(false);
                        cancel();
                    }
                    return;
                }
        }
    }
}
