package com.ixvonix.lib;

import android.content.Context;
import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;

/** Link clicks of the promotion screens; kind 8 opens the terms of service, kind 1 the privacy policy, in the browser. */
public final class LinkClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public LinkClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            BasePromotionActivity.PromotionIntents.startWebActivity(context, BasePromotionActivity.PromotionIntents.PRIVACY_POLICY_URL);
            return;
        }
        if (kind != 8) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        BasePromotionActivity.PromotionIntents.startWebActivity(context, BasePromotionActivity.PromotionIntents.TERMS_URL);
    }
}
