package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;

/** Subscribe buttons; kind picks the screen. Kind 11: the dialog-style promotion buys its yearly offer. */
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
            default:
                throw new IllegalArgumentException("SubscribeClickListener kind " + kind);
        }
    }
}
