package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.JourneyColorNextActivity;

/**
 * Click listener of a screen's ad-related buttons, one kind per button. Kind 14 (journey "colour
 * next" button): the rewarded ad shows, and once it closes with the reward earned the stage's next
 * picture opens.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public RemoveAdsClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 14) {
            JourneyColorNextActivity activity = (JourneyColorNextActivity) owner;
            String taskId = activity.lastTaskId;
            if (taskId == null || !activity.rewardedAd.isLoaded()) {
                return;
            }
            view.setEnabled(false);
            activity.rewardedAd.show(activity, new AdListener() {
                private boolean rewarded;

                @Override
                public void onRewarded(int code, String message) {
                    rewarded = true;
                }

                @Override
                public void onFailed(String errorMsg) {
                    view.setEnabled(true);
                }

                @Override
                public void onClosed() {
                    view.setEnabled(true);
                    if (rewarded && !activity.isFinishing()) {
                        activity.startPainting(taskId);
                    }
                }
            });
        }
    }
}
