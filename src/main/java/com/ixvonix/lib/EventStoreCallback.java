package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.EventStoreActivity;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.view.EventStorePropsView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Event store callbacks, by kind: 0 the unlimited hints were bought (their item locks), 2 the
 * subscription state (the subscribe button hides for a subscriber), 3 the store connection (once
 * connected, the store is asked for the prices of the plans and packs).
 */
public final class EventStoreCallback implements Runnable, Function1<Object, Unit> {
    public final EventStoreActivity activity;
    public final int kind;

    public EventStoreCallback(EventStoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && activity.hintUnlimitedView != null) {
            activity.hintUnlimitedView.setLock(true);
        }
    }

    @Override
    public Unit invoke(Object value) {
        boolean on = Boolean.TRUE.equals(value);
        if (kind == 2) {
            if (activity.subscribeText != null) {
                activity.subscribeText.setVisibility(on ? View.GONE : View.VISIBLE);
            }
        } else if (kind == 3 && on) {
            activity.billingViewModel.queryPrices(java.util.Arrays.asList(PACK_SKUS),
                    java.util.Arrays.asList(BasePromotionActivity.PAY_LOAD_WEEKLY, BasePromotionActivity.PAY_LOAD_MONTHLY));
            showPrices(activity);
            showPropsCount(activity);
        }
        return Unit.INSTANCE;
    }

    /** The one-time products of the event store: the props packs, then the 50 hints and the unlimited hints. */
    static final String[] PACK_SKUS = {EventStoreClickListener.PROPS_SKUS[0], EventStoreClickListener.PROPS_SKUS[1],
            EventStoreClickListener.PROPS_SKUS[2], EventStoreClickListener.PROPS_SKUS[3], "5.99usd_50hints", "29.99usd_unlimitedhints"};

    /** Shows the prices the store has answered so far on the plans and packs. */
    public static void showPrices(EventStoreActivity activity) {
        Map<String, ProductDetails> prices = activity.billingViewModel.skuDetails.getValue();
        if (prices == null) {
            return;
        }
        ProductDetails weekly = prices.get(BasePromotionActivity.PAY_LOAD_WEEKLY);
        if (weekly != null) {
            activity.weeklyPriceNormal.setText(weekly.getFormattedPrice());
            activity.weeklyPriceSelected.setText(weekly.getFormattedPrice());
        }
        ProductDetails monthly = prices.get(BasePromotionActivity.PAY_LOAD_MONTHLY);
        if (monthly != null) {
            activity.monthlyPriceNormal.setText(monthly.getFormattedPrice());
            activity.monthlyPriceSelected.setText(monthly.getFormattedPrice());
        }
        EventStorePropsView[] packs = {activity.props2000View, activity.props5000View,
                activity.props50000View, activity.propsUnlimitedView, activity.hints50View, activity.hintUnlimitedView};
        for (int i = 0; i < packs.length; i++) {
            ProductDetails price = prices.get(PACK_SKUS[i]);
            if (packs[i] != null && price != null) {
                packs[i].setPrice(price.getFormattedPrice());
            }
        }
    }

    /** Shows the running card event's props count ("∞" with unlimited props). */
    public static void showPropsCount(EventStoreActivity activity) {
        if (activity.propsCountText == null) {
            return;
        }
        if (PrefUtils.getBoolean(activity, "prefIsUnlimitedPropsCount", false)) {
            activity.propsCountText.setText("\u221e");
            return;
        }
        CardEventInfo event = CardEventInfo.Companion.getActivateEvent();
        activity.propsCountText.setText(String.valueOf(event != null ? event.getCardEventSaveInfo().getItemCount() : 0));
    }
}
