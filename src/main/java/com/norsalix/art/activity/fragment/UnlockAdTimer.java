package com.norsalix.art.activity.fragment;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.UnlockAdLocations;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Waits up to 7 s for the ranking tab's new-card ad, checking every tick. Once it is ready the
 * loading overlay hides and the ad shows (a shown ad is tracked and the picture marked); when
 * time runs out the overlay hides and the picture opens without an ad.
 */
public final class UnlockAdTimer extends CountDownTimer {
    private final RankingFragment fragment;
    private final FragmentActivity activity;
    private final RankingFragment$taskClickListener$1 listener;
    private final PaintingTaskBrief task;
    private final String enterType;
    private final int position;
    private final String taskId;

    public UnlockAdTimer(RankingFragment fragment, FragmentActivity activity, RankingFragment$taskClickListener$1 listener,
                         PaintingTaskBrief task, String enterType, int position, String taskId, long interval) {
        super(7000L, interval);
        this.fragment = fragment;
        this.activity = activity;
        this.listener = listener;
        this.task = task;
        this.enterType = enterType;
        this.position = position;
        this.taskId = taskId;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!AdManager.isAdReady(activity, UnlockAdLocations.newCard)) {
            return;
        }
        cancel();
        fragment.setLoadingVisible(false);
        if (listener.showUnlockNewAd(position, task, enterType)) {
            RewardAdManager.onAdShown("ad_new_card");
            listener.markTaskShownEnterAd(taskId, false);
        }
    }

    @Override
    public void onFinish() {
        fragment.setLoadingVisible(false);
        fragment.openTask(position, task, enterType);
    }
}
