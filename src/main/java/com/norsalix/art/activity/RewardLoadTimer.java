package com.norsalix.art.activity;

import android.os.CountDownTimer;

import com.ixvonix.lib.RewardAdManager;

/**
 * Waits up to 7 s for the daily card's unlock reward video, checking every tick: once it is
 * ready it shows (to the listener attached before the wait); when time runs out the loading
 * overlay hides and nothing is shown.
 */
public final class RewardLoadTimer extends CountDownTimer {
    private final DailyDetailActivity activity;
    private final DailyDetailActivity host;

    public RewardLoadTimer(DailyDetailActivity activity, DailyDetailActivity host, long interval) {
        super(7000L, interval);
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (host.isFinishing() || !RewardAdManager.isReady("unlock")) {
            return;
        }
        cancel();
        DailyDetailActivity.setLoadingAdVisible(activity, false);
        RewardAdManager.show("unlock");
    }

    @Override
    public void onFinish() {
        DailyDetailActivity.setLoadingAdVisible(activity, false);
    }
}
