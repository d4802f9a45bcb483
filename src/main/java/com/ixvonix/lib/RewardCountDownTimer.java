package com.ixvonix.lib;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.LocalTaskListFragment;

/**
 * Waits up to 7 s for My Works' unlock reward video, checking every tick (smallest version, for
 * h4): once it is ready the loading overlay hides and the video shows to the listener attached
 * before the wait; when time runs out the overlay hides.
 */
public final class RewardCountDownTimer extends CountDownTimer {
    private final LocalTaskListFragment fragment;
    private final FragmentActivity activity;

    public RewardCountDownTimer(LocalTaskListFragment fragment, FragmentActivity activity, long interval) {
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
        LocalTaskListFragment.Companion.setLoadingAdVisible(fragment, false);
        RewardAdManager.show("unlock");
    }

    @Override
    public void onFinish() {
        LocalTaskListFragment.Companion.setLoadingAdVisible(fragment, false);
    }
}
