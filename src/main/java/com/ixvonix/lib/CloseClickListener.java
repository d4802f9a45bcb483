package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;

/** Close buttons; kind picks the screen. Kinds 0 (Christmas promotion), 8 (dialog-style promotion), 11 (a promotion
 * store): the promotion records the close and finishes. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CloseClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 8:
            case 11: {
                BasePromotionActivity activity = (BasePromotionActivity) owner;
                activity.onBackClicked();
                activity.finish();
                return;
            }
            default:
                throw new IllegalArgumentException("CloseClickListener kind " + kind);
        }
    }
}
