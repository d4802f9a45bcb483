package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;

/** "Remove ads" buttons; kind picks the screen. Kind 9: a promotion store buys the remove-ads product. */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public RemoveAdsClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 9:
                ((BasePromotionActivity) owner).doBuy(ProductSkus.getRemoveAdsSku());
                return;
            default:
                throw new IllegalArgumentException("RemoveAdsClickListener kind " + kind);
        }
    }
}
