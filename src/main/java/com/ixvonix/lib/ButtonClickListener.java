/*
 * Runs a promotion screen button chosen by kind; only kind 8 is handled. It casts the owner to the
 * Christmas promotion screen, maps that screen's selected plan to a purchase payload and starts
 * buying it.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;

/** Buttons of the promotion screen; kind picks the button. Kind 8: subscribe buys the selected plan. */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8: {
                // For kind 8 the owner must be a ChristmasPromotionActivity, or this cast throws
                // ClassCastException.
                ChristmasPromotionActivity activity = (ChristmasPromotionActivity) owner;
                SubscriptionPlan plan = activity.selectedPlan;
                String sku;
                if (plan == SubscriptionPlan.WEEKLY) {
                    sku = BasePromotionActivity.PAY_LOAD_WEEKLY;
                } else if (plan == SubscriptionPlan.MONTHLY) {
                    sku = BasePromotionActivity.PAY_LOAD_MONTHLY;
                } else {
                    sku = BasePromotionActivity.PAY_LOAD_YEARLY;
                }
                activity.doBuy(sku);
                return;
            }
            // An unknown kind fails only when the button is tapped, not when the listener is
            // built.
            default:
                throw new IllegalArgumentException("ButtonClickListener kind " + kind);
        }
    }
}
