package com.norsalix.art.activity;

import android.os.CountDownTimer;

import com.ixvonix.lib.RewardedVideoManager;

/**
 * Waits up to 7 s for the event detail's unlock reward video, checking every tick: once it is
 * ready it shows (to the listener set before the wait); when time runs out the loading overlay
 * hides and nothing is shown.
 */
public final class RewardedVideoTimer extends CountDownTimer {
    private final ModuleEventDetailActivity activity;
    private final ModuleEventDetailActivity host;

    public RewardedVideoTimer(ModuleEventDetailActivity activity, ModuleEventDetailActivity host, long interval) {
        super(7000L, interval);
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (host.isFinishing() || !RewardedVideoManager.isReady("unlock")) {
            return;
        }
        cancel();
        ModuleEventDetailActivity.setLoadingAdVisibility(activity, false);
        RewardedVideoManager.show("unlock");
    }

    @Override
    public void onFinish() {
        ModuleEventDetailActivity.setLoadingAdVisibility(activity, false);
    }
}
