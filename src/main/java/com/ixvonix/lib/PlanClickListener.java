package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;

/** Plan cards of the promotion screen; kind picks the card. Kind 7: the weekly card is selected. */
public final class PlanClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public PlanClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                ((ChristmasPromotionActivity) owner).selectPlan(SubscriptionPlan.WEEKLY);
                return;
            default:
                throw new IllegalArgumentException("PlanClickListener kind " + kind);
        }
    }
}
