package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;

/**
 * Subscribe buttons; kind picks the screen. Kind 11: the dialog-style promotion buys its yearly offer.
 * Kinds 10 (daily card's close button) and 16 (playing-time reward screen's close button) close the screen.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SubscribeClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 11:
                ((BasePromotionActivity) owner).doBuy(ProductSkus.getYearlyPromotionSku());
                return;
            case 10:
            case 16:
                ((android.app.Activity) owner).finish();
                return;
            default:
                throw new IllegalArgumentException("SubscribeClickListener kind " + kind);
        }
    }
}
