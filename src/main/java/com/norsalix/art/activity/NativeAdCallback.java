package com.norsalix.art.activity;

import com.ixvonix.lib.AdListener;
import com.ixvonix.lib.WatchAdState;

/**
 * The event detail's unlock interstitial: once the ad has shown and is closed, the picture opens.
 * An ad that fails after the wait also opens it, so the player is never left stuck.
 */
public final class NativeAdCallback extends AdListener {
    private final ModuleEventDetailActivity activity;
    private final ModuleEventDetailActivity host;
    private final WatchAdState watchAd;
    private final String taskId;
    private final EventTaskListener listener;

    public NativeAdCallback(ModuleEventDetailActivity activity, ModuleEventDetailActivity host, WatchAdState watchAd,
                            String taskId, EventTaskListener listener) {
        this.activity = activity;
        this.host = host;
        this.watchAd = watchAd;
        this.taskId = taskId;
        this.listener = listener;
    }

    @Override
    public void onShow() {
        watchAd.rewarded = true;
        ModuleEventDetailActivity.setLoadingAdVisibility(activity, false);
    }

    @Override
    public void onFailed(String errorMsg) {
        ModuleEventDetailActivity.setLoadingAdVisibility(activity, false);
        open();
    }

    @Override
    public void onClosed() {
        ModuleEventDetailActivity.setLoadingAdVisibility(activity, false);
        open();
    }

    /** Opens the picture once, whichever way the ad ended. */
    public void open() {
        if (watchAd.opened || host.isFinishing()) {
            return;
        }
        watchAd.opened = true;
        host.openTask(taskId);
    }
}
