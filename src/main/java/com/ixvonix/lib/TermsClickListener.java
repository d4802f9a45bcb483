package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.AppluckWebViewActivity;

/**
 * Click listener whose action depends on kind, for the screen passed in.
 */
public final class TermsClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public TermsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                // Appluck page close button: leaves the page at once.
                AppluckWebViewActivity.onCloseClick((AppluckWebViewActivity) target);
                break;
            case 12:
                // Terms of service link of the dialog-style promotion store.
                com.norsalix.art.activity.BasePromotionActivity.PromotionIntents.startWebActivity((android.content.Context) target,
                        com.norsalix.art.activity.BasePromotionActivity.PromotionIntents.TERMS_URL);
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
