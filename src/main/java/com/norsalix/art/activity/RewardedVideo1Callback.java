/*
 * Handles the unlock video's events on the event detail screen through a shared WatchAdState.
 * onRewarded only sets the flag. onClosed reads it, so the picture opens only when the reward
 * event came before the close.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdListener;
import com.ixvonix.lib.WatchAdState;

/**
 * The event detail's unlock reward video: the loading overlay hides when the video shows or
 * fails; once it closes with the reward earned, the picture opens.
 */
public final class RewardedVideo1Callback extends AdListener {
    private final ModuleEventDetailActivity activity;
    /**
     * onRewarded and onClosed communicate only through this shared object's rewarded flag.
     */
    private final WatchAdState watchAd;
    private final String taskId;
    private final EventTaskListener listener;

    public RewardedVideo1Callback(ModuleEventDetailActivity activity, WatchAdState watchAd, String taskId,
                                  EventTaskListener listener) {
        this.activity = activity;
        this.watchAd = watchAd;
        this.taskId = taskId;
        this.listener = listener;
    }

    @Override
    public void onShow() {
        ModuleEventDetailActivity.setLoadingAdVisibility(activity, false);
    }

    @Override
    public void onRewarded(int code, String message) {
        watchAd.rewarded = true;
    }

    @Override
    public void onFailed(String errorMsg) {
        ModuleEventDetailActivity.setLoadingAdVisibility(activity, false);
    }

    @Override
    public void onClosed() {
        ModuleEventDetailActivity.setLoadingAdVisibility(activity, false);
        // Opens nothing if the user closed the video without the reward or the screen is already
        // finishing.
        if (watchAd.rewarded && !activity.isFinishing()) {
            // The flag is reset first, so a repeated close on the same state cannot open the task
            // twice.
            watchAd.rewarded = false;
            activity.openTask(taskId);
        }
    }
}
