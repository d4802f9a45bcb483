/*
 * Robolectric tests that hand BillingViewModel purchase results built from raw purchase JSON. They
 * check what it grants and reports: subscription flags, a hint count kept in shared preferences,
 * unlock flags, and the values posted to its LiveData fields. Each test builds its own model from
 * the application. The static AppConfig.isSubscribed flag is cleared after every test, so a
 * subscription bought in one test cannot carry into the next.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingViewModelTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void reset() {
        // The field is static and outlives each model, so without this the test order would change
        // the results.
        AppConfig.isSubscribed = false;
    }

    /**
     * Builds a Purchase from the JSON the billing library parses: one product id, the given
     * purchaseState, a fixed token, already acknowledged, and an empty signature. These tests use
     * 1 for a paid purchase and 4 for a pending one.
     */
    private static Purchase purchase(String sku, int state) throws Exception {
        return new Purchase("{\"productIds\":[\"" + sku + "\"],\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token\",\"acknowledged\":true}", "");
    }

    /**
     * Only the response code is set; nothing else in the result is read by these tests.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** The scratchcard's yearly discount plan, once bought, makes the player a subscriber. */
    @Test
    public void boughtPlanSubscribesAndReportsTrue() throws Exception {
        BillingViewModel model = new BillingViewModel(app);
        model.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(purchase("8.99usd_year_discount", 1)));
        assertTrue(model.isSubscribed());
        assertTrue(model.purchaseResult.getValue());
        assertTrue(model.subscriptionState.getValue());
        // A subscription plan is not an in-app unlock, so isPurchased stays false.
        assertFalse(model.isPurchased());
    }

    /** A hint pack adds its hints; an event unlock counts as purchased; Halloween only by its own product. */
    @Test
    public void inAppProductsGrantWhatTheyHold() throws Exception {
        BillingViewModel model = new BillingViewModel(app);
        List<Purchase> bought = new ArrayList<>();
        bought.add(purchase("1.99usd_12hints", 1));
        bought.add(purchase("1.99_unlock_card_event_pics", 1));
        model.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), bought);
        // Starting from no stored value (default 0), the 12-hint pack must leave exactly 12 under
        // prefRewardHintCount in misc_prefs.
        assertEquals(12, app.getSharedPreferences("misc_prefs", 0).getInt("prefRewardHintCount", 0));
        assertTrue(model.isPurchased());
        assertFalse(model.hasPurchased());
        assertFalse(model.isSubscribed());
        // The test expects 2, the size of the purchase list handed in.
        assertEquals(Integer.valueOf(2), model.purchaseLiveData.getValue());
    }

    /** Pending, cancelled and store-less purchases grant nothing and report false. */
    @Test
    public void unpaidPurchasesGrantNothing() throws Exception {
        BillingViewModel model = new BillingViewModel(app);
        // State 4 is pending, so the weekly plan must not subscribe.
        model.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(purchase("4.99usd_week", 4)));
        assertFalse(model.isSubscribed());
        assertFalse(model.purchaseState.getValue());

        // A cancelled result comes with a null list, which must be handled without throwing.
        model.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertFalse(model.purchaseState.getValue());

        // A one-element array lets the lambda store the callback's answer. assertFalse unboxes it,
        // so a callback that never ran fails with a NullPointerException instead of passing.
        Boolean[] heard = new Boolean[1];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        // The answer is checked right after the call, so the callback must run before
        // launchPurchase returns.
        BillingViewModel.launchPurchase(model, activity, "1.99_unlock_card_event_pics", "inapp", ok -> {
            heard[0] = ok;
            return kotlin.Unit.INSTANCE;
        }, 56);
        assertFalse(heard[0]);
        assertFalse(model.isPurchased());
        assertFalse(model.hasUnlimitedHints());
    }
}
