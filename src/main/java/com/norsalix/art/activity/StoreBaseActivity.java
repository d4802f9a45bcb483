package com.norsalix.art.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.ProductDetails;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * Base of the event stores: a promotion store screen whose buy buttons are bound with
 * setupPurchase and whose prices are kept, by product id, as the store answers.
 */
public abstract class StoreBaseActivity extends BasePromotionActivity {
    /** Whether a store hides the subscribe description (GONE) rather than only making it invisible. */
    public static boolean hideSubscribeDescription;

    /** The prices the store answered, by product id. */
    public final HashMap<String, ProductDetails> prices = new HashMap<>();

    /** Makes the factory of the screen's own view model. */
    public abstract Function0<ViewModelProvider.Factory> getViewModelFactory();

    /** The subscription plan the user picked (PlanType ordinal). */
    public abstract void onPlanTypeChanged(int planType);

    /** The store's tag for the analytics, or null. */
    public abstract String getStoreTag();

    /** The store's name for the analytics. */
    public abstract String getStoreName();

    @Override
    public String getScreenName() {
        return getStoreName();
    }

    @Override
    public String getFromSource() {
        String tag = getStoreTag();
        return tag != null ? tag : super.getFromSource();
    }

    @Override
    public PriceCallback getPriceCallback() {
        return prices::putAll;
    }

    /** Makes view buy the product sku of type ("inapp" or "subs"); onPurchased, if given, runs after the purchase. */
    public final void setupPurchase(View view, String sku, String type, Runnable onPurchased) {
        bindPurchaseButton(view, sku, type, onPurchased);
    }
}
