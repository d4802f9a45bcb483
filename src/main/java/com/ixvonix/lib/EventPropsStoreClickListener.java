package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.EventPropsStoreActivity;

/**
 * Clicks of the event props store, by kind: 0 close, 1 terms of service, 2 privacy policy, 3 the
 * yearly plan, 4 the monthly plan, 5 subscribe to the selected plan, 6 unlock all event pictures,
 * 7 and 8 the 12 and 100 hint packs, 9 to 11 the 3, 10 and 50 coupon packs.
 */
public final class EventPropsStoreClickListener implements View.OnClickListener {
    /** Products of kinds 6 to 11. */
    static final String[] PACK_SKUS = {
            "19.99_unlock_all_event_pics", "1.99usd_12hints", "9.99usd_100hints",
            "0.99usd_3coupons", "2.99usd_10coupons", "9.99usd_50coupons"};

    public final EventPropsStoreActivity activity;
    public final int kind;

    public EventPropsStoreClickListener(EventPropsStoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackClicked();
                activity.finish();
                break;
            case 1:
                BasePromotionActivity.PromotionIntents.startWebActivity(activity,
                        BasePromotionActivity.PromotionIntents.TERMS_URL);
                break;
            case 2:
                BasePromotionActivity.PromotionIntents.startWebActivity(activity,
                        BasePromotionActivity.PromotionIntents.PRIVACY_POLICY_URL);
                break;
            case 3:
                activity.selectPlan(SubscriptionPlan.YEARLY_DISCOUNT);
                break;
            case 4:
                activity.selectPlan(SubscriptionPlan.MONTHLY);
                break;
            case 5:
                activity.doBuy(activity.currentPlan.sku);
                break;
            default:
                activity.doBuy(PACK_SKUS[kind - 6]);
                break;
        }
    }
}
