package com.norsalix.art.activity.fragment;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.RewardAdManager;

/**
 * Waits up to 7 s for the ranking tab's unlock reward video, checking every tick. Once it is
 * ready the loading overlay hides and the video shows (its listener was attached before the
 * wait); when time runs out the overlay hides and nothing is shown.
 */
public final class RewardAdTimer extends CountDownTimer {
    private final RankingFragment fragment;
    private final FragmentActivity activity;

    public RewardAdTimer(RankingFragment fragment, FragmentActivity activity, long interval) {
        super(7000L, interval);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing() || !RewardAdManager.isReady("unlock")) {
            return;
        }
        cancel();
        fragment.setLoadingVisible(false);
        RewardAdManager.show("unlock");
    }

    @Override
    public void onFinish() {
        fragment.setLoadingVisible(false);
    }
}
