/*
 * Handles one click on a store screen according to kind, acting on the activity it was built with.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.HintsStoreActivity;

/**
 * Store-screen click listener chosen by kind.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    /**
     * Cast on each click: kind 10 needs a Context and kind 14 a HintsStoreActivity; a wrong type
     * fails with ClassCastException only when clicked.
     */
    private final Object activity;
    private final int kind;

    public PrivacyClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
                // Privacy policy link.
                BasePromotionActivity.PromotionIntents.startWebActivity((android.content.Context) activity,
                        BasePromotionActivity.PromotionIntents.PRIVACY_POLICY_URL);
                break;
            case 14:
                // Hints store close button: same as back.
                ((HintsStoreActivity) activity).onBackPressed();
                break;
            default:
                // Any other kind is caught only here, on click, not at construction.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
