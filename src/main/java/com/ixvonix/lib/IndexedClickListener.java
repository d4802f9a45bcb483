package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;

/**
 * Click listener chosen by kind.
 */
public final class IndexedClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                // Terms of service link of a store screen.
                BasePromotionActivity.PromotionIntents.startWebActivity((android.content.Context) target,
                        BasePromotionActivity.PromotionIntents.TERMS_URL);
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
