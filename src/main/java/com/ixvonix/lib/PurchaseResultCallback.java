package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hears a purchase started from the events tab, by kind: 0 the unlock-all-events purchase, whose
 * success the tab shows by dropping its floating buy button.
 */
public final class PurchaseResultCallback implements Function1<Boolean, Unit> {
    public final EventTabFragment fragment;
    public final int kind;

    public PurchaseResultCallback(EventTabFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean bought) {
        BillingViewModel.recordPurchase("19.99_unlock_all_event_pics", Boolean.TRUE.equals(bought), false);
        FragmentActivity activity = fragment.getActivity();
        if (kind == 0 && Boolean.TRUE.equals(bought) && activity != null) {
            fragment.floatButtonAnimator().cancel();
            fragment.buyCouponFloatButtonIV.setVisibility(android.view.View.GONE);
        }
        return Unit.INSTANCE;
    }
}
