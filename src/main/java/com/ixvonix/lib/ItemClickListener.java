package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;

/** Plan cards of the promotion screen; kind picks the card. Kind 5: the monthly card is selected. */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ItemClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                ((ChristmasPromotionActivity) owner).selectPlan(SubscriptionPlan.MONTHLY);
                return;
            default:
                throw new IllegalArgumentException("ItemClickListener kind " + kind);
        }
    }
}
