package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.JourneyColorNextActivity;

/**
 * "Remove ads" and other ad-related buttons; kind picks the screen. Kind 9: a promotion store buys
 * the remove-ads product. Kind 14 (journey "colour next" button): the rewarded ad shows, and once
 * it closes with the reward earned the stage's next picture opens.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public RemoveAdsClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 9) {
            ((BasePromotionActivity) owner).doBuy(ProductSkus.getRemoveAdsSku());
            return;
        }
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
            return;
        }
        throw new IllegalArgumentException("RemoveAdsClickListener kind " + kind);
    }
}
