package com.norsalix.art.activity;

import com.ixvonix.lib.AdListener;
import com.ixvonix.lib.DailyTaskAdapter;
import com.ixvonix.lib.WatchAdState;

/**
 * The daily card's unlock interstitial: once the ad has shown and is closed, the picture opens.
 * An ad that fails after the wait also opens it, so the player is never left stuck.
 */
public final class AdmobUnlockCallback extends AdListener {
    private final DailyDetailActivity activity;
    private final DailyDetailActivity host;
    private final WatchAdState watchAd;
    private final String taskId;
    private final DailyTaskAdapter.TaskClickListener listener;

    public AdmobUnlockCallback(DailyDetailActivity activity, DailyDetailActivity host, WatchAdState watchAd, String taskId,
                               DailyTaskAdapter.TaskClickListener listener) {
        this.activity = activity;
        this.host = host;
        this.watchAd = watchAd;
        this.taskId = taskId;
        this.listener = listener;
    }

    @Override
    public void onShow() {
        watchAd.rewarded = true;
        DailyDetailActivity.setLoadingAdVisible(activity, false);
    }

    @Override
    public void onFailed(String errorMsg) {
        DailyDetailActivity.setLoadingAdVisible(activity, false);
        open();
    }

    @Override
    public void onClosed() {
        DailyDetailActivity.setLoadingAdVisible(activity, false);
        open();
    }

    /** Opens the picture once, whichever way the ad ended. */
    public void open() {
        if (watchAd.opened || host.isFinishing()) {
            return;
        }
        watchAd.opened = true;
        host.openPaintingTask(taskId);
    }
}
