package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.AddWidgetActivity;

/**
 * Click listener of a screen's views, one kind per view. Add-widget guide: kind 0 (back) closes
 * the guide; kinds 1 and 3 (the ad step and its picture) offer the ad step's reward; kind 2 (the
 * hint step) offers the hint step's reward while it is still to claim.
 */
public final class ClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((AddWidgetActivity) owner).finish();
                break;
            case 1:
            case 3:
                ((AddWidgetActivity) owner).showAdRewardDialog();
                break;
            case 2:
                if (view.isSelected()) {
                    AddWidgetActivity activity = (AddWidgetActivity) owner;
                    RewardDialogFragment dialogFragment = new RewardDialogFragment();
                    android.os.Bundle args = new android.os.Bundle();
                    args.putString("reward_type", "hint");
                    args.putInt("reward_count", ((Number) RemoteConfigHolder.getInstance().getRewardCount().key).intValue());
                    dialogFragment.setArguments(args);
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(activity.getSupportFragmentManager(), "widget_hint_reward");
                }
                break;
            default:
                break;
        }
    }
}
