/*
 * Counts down toward a timeout and acts on each tick and at the end, in two modes chosen by type.
 * Type 0 guards an ad load: each tick cancels the timer once the controller is no longer active,
 * and finishing reports a timeout failure unless the shared flag is already set. The other type
 * waits for a reward ad on a ModuleDetailActivity: ticks show the ad as soon as one is ready, and
 * finishing either shows it or tells the user the unlock failed.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.CountDownTimer;

import com.norsalix.art.activity.ModuleDetailActivity;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Timer with two uses. Type 0 expects an AdController owner and a Ref.BooleanRef target. Any
 * other type expects a ModuleDetailActivity owner, an Activity target and a RewardCallback
 * callback.
 */
public final class UnlockCountDownTimer extends CountDownTimer {
    public final int type;
    public final Object owner;
    public final Object target;
    public final AdListener callback;

    public UnlockCountDownTimer(Object owner, Object target, AdListener callback, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.type = type;
        this.owner = owner;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        AdListener callback = this.callback;
        Object target = this.target;
        Object owner = this.owner;
        switch (this.type) {
            case 0:
                {
                    Ref.BooleanRef loadingState = (Ref.BooleanRef) target;
                    // The flag makes the timeout act once: if it is already true nothing happens,
                    // and it is set to true before the failure is reported.
                    if (!loadingState.element) {
                        loadingState.element = true;
                        if (callback != null) {
                            callback.onFailed("timeout");
                        }
                        // The placement failure is recorded only when an ad system is registered.
                        if (AdSystemRegistry.current != null) {
                            AdSystemRecord.report(((AdController) owner).placementId, LoadState.Failed, "timeout");
                        }
                    }
                    return;
                }
            default:
                {
                    ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) owner;
                    // Nothing happens at the end unless the activity is still waiting for the ad.
                    if (moduleDetailActivity.isWaitingForAd) {
                        moduleDetailActivity.setLoading(false);
                        List list = AdPlacements.rewardUnlockIds;
                        Activity activity = (Activity) target;
                        if (AdUnitMapper.isReady(activity, list)) {
                            AdUnitMapper.showRewardAd(activity, "unlock", ModuleDetailActivity.rewardAdKey, callback);
                            EventLogger.reportEventName("RewardVideo_SpecialCard_show");
                        } else {
                            // Without a ready ad, the user gets the unlock-failure toast and an
                            // error event is logged.
                            ToastMaker.makeText(activity, StringRes.toast_message_unlock_fail, 0).show();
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
                // Polling stops as soon as the controller reports it is inactive.
                if (!((AdController) owner).active) {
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
                    // cancel() above only stops future ticks; this same tick still rechecks
                    // readiness, shows the ad, clears loading and cancels again.
                    if (waiting && AdUnitMapper.isReady(activity, AdPlacements.rewardUnlockIds)) {
                        AdUnitMapper.showRewardAd(activity, "unlock", ModuleDetailActivity.rewardAdKey, callback);
                        EventLogger.reportEventName("RewardVideo_SpecialCard_show");
                        moduleDetailActivity.setLoading(false);
                        cancel();
                    }
                    return;
                }
        }
    }
}
