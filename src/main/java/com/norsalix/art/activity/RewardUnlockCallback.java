/*
 * Turns the reward-video events for a daily card unlock into screen changes, with one WatchAdState
 * shared between events. onRewarded only records the reward in that state. onClosed acts on the
 * record only if the reward came before the close, so the order of the two events decides whether
 * the picture opens.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdListener;
import com.ixvonix.lib.DailyTaskAdapter;
import com.ixvonix.lib.WatchAdState;

/**
 * The daily card's unlock reward video: the loading overlay hides when the video shows or fails;
 * once it closes with the reward earned, the picture opens.
 */
public final class RewardUnlockCallback extends AdListener {
    private final DailyDetailActivity activity;
    /**
     * The reward flag lives in this object, so onRewarded and onClosed must see the same
     * WatchAdState instance for a reward to lead to the picture.
     */
    private final WatchAdState watchAd;
    private final String taskId;
    private final DailyTaskAdapter.TaskClickListener listener;

    public RewardUnlockCallback(DailyDetailActivity activity, WatchAdState watchAd, String taskId,
                                DailyTaskAdapter.TaskClickListener listener) {
        this.activity = activity;
        this.watchAd = watchAd;
        this.taskId = taskId;
        this.listener = listener;
    }

    @Override
    public void onShow() {
        DailyDetailActivity.setLoadingAdVisible(activity, false);
    }

    @Override
    public void onRewarded(int code, String message) {
        watchAd.rewarded = true;
    }

    @Override
    public void onFailed(String errorMsg) {
        DailyDetailActivity.setLoadingAdVisible(activity, false);
    }

    @Override
    public void onClosed() {
        DailyDetailActivity.setLoadingAdVisible(activity, false);
        // A video closed before its reward, or closed after the screen started finishing, opens
        // nothing.
        if (watchAd.rewarded && !activity.isFinishing()) {
            // Clearing the flag before opening means a second close on the same state cannot open
            // the picture again.
            watchAd.rewarded = false;
            activity.openPaintingTask(taskId);
        }
    }
}
