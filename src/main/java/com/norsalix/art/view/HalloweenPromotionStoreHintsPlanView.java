package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A plan row of the event props store (hint and coupon packs); its content is laid out in the store's layout. */
public final class HalloweenPromotionStoreHintsPlanView extends ConstraintLayout {
    public HalloweenPromotionStoreHintsPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
