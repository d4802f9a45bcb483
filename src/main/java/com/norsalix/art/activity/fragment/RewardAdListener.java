package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdListener;
import com.ixvonix.lib.RewardState;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The ranking tab's unlock reward-video listener: the reward is noted when earned; when the video
 * closes with the reward earned, the picture is marked as having had its ad and opens. Closing
 * without the reward leaves the picture locked.
 */
public final class RewardAdListener extends AdListener {
    private final RankingFragment fragment;
    private final FragmentActivity activity;
    private final RewardState rewardState;
    private final RankingFragment$taskClickListener$1 listener;
    private final PaintingTaskBrief task;

    public RewardAdListener(RankingFragment fragment, FragmentActivity activity, RewardState rewardState,
                            RankingFragment$taskClickListener$1 listener, PaintingTaskBrief task) {
        this.fragment = fragment;
        this.activity = activity;
        this.rewardState = rewardState;
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void onRewarded(int code, String message) {
        rewardState.rewarded = true;
    }

    @Override
    public void onFailed(String errorMsg) {
        fragment.setLoadingVisible(false);
    }

    @Override
    public void onClosed() {
        fragment.setLoadingVisible(false);
        if (!rewardState.rewarded || activity.isFinishing()) {
            return;
        }
        rewardState.rewarded = false;
        listener.markTaskShownEnterAd(task.getId(), true);
        RankingFragment$taskClickListener$1.startTaskFromList(listener, task);
    }
}
