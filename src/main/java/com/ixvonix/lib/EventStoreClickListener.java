package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.EventStoreActivity;

/**
 * Clicks of the event store, by kind: 0 back, 1 privacy policy, 2 the weekly plan, 3 the monthly
 * plan, 4 to 7 the 2000, 5000, 50000 and unlimited props packs, 8 the 50 hints pack, 9 subscribe
 * to the selected plan, 10 terms of service.
 */
public final class EventStoreClickListener implements View.OnClickListener {
    /** Products of kinds 4 to 7 and the props each gives (-1: unlimited). */
    static final String[] PROPS_SKUS = {"5.99usd_2000coins", "9.99usd_5000coins", "49.99usd_50000coins", "19.99usd_unlimitedcoins"};
    static final int[] PROPS_COUNTS = {2000, 5000, 50000, -1};

    public final EventStoreActivity activity;
    public final int kind;

    public EventStoreClickListener(EventStoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The props product sku gives: a count, -1 for unlimited, 0 when sku is no props pack. */
    static int propsCount(String sku) {
        for (int i = 0; i < PROPS_SKUS.length; i++) {
            if (PROPS_SKUS[i].equals(sku)) {
                return PROPS_COUNTS[i];
            }
        }
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                BasePromotionActivity.PromotionIntents.startWebActivity(activity,
                        BasePromotionActivity.PromotionIntents.PRIVACY_POLICY_URL);
                break;
            case 2:
                activity.weeklyView.setSelected(true);
                activity.setWeeklySelected(true);
                activity.pendingSku = BasePromotionActivity.PAY_LOAD_WEEKLY;
                break;
            case 3:
                activity.monthlyView.setSelected(true);
                activity.setMonthlySelected(true);
                activity.pendingSku = BasePromotionActivity.PAY_LOAD_MONTHLY;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                // A locked pack (unlimited props owned) is not sold again.
                if (view instanceof com.norsalix.art.view.EventStorePropsView
                        && ((com.norsalix.art.view.EventStorePropsView) view).isLocked()) {
                    return;
                }
                activity.purchase(PROPS_SKUS[kind - 4], "inapp", null);
                break;
            case 8:
                activity.purchase("5.99usd_50hints", "inapp", null);
                break;
            case 9:
                if (!activity.pendingSku.isEmpty()) {
                    activity.purchase(activity.pendingSku, "subs", null);
                }
                break;
            case 10:
                BasePromotionActivity.PromotionIntents.startWebActivity(activity,
                        BasePromotionActivity.PromotionIntents.TERMS_URL);
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
