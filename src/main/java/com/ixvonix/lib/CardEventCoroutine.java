package com.ixvonix.lib;

import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.model.CardEventInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The card event screen's purchase button refresh: shows the store's price of the event's
 * unlock-all-cards product once the store has answered (the button keeps its text until then).
 */
public final class CardEventCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public static final String SKU = "1.99_unlock_card_event_pics";

    public final CardEventActivity activity;
    public final CardEventInfo info;

    public CardEventCoroutine(CardEventActivity activity, CardEventInfo info, Continuation<? super Unit> continuation) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        BillingViewModel billing = new ViewModelProvider(activity).get(BillingViewModel.class);
        Map<String, ProductDetails> prices = billing.skuDetails.getValue();
        ProductDetails price = prices != null ? prices.get(SKU) : null;
        if (price != null && activity.tvPrice != null && !info.isAllUnlocked()) {
            activity.tvPrice.setText(price.getFormattedPrice());
        }
        return Unit.INSTANCE;
    }
}
