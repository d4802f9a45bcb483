/*
 * Tests the promotion and store screens under Robolectric: which screen the promotion intent
 * picks, selecting plans, prices pushed in through price callbacks or LiveData, links, and back
 * and close behaviour. No billing service answers in this host, so every purchase button ends with
 * the "not made" toast. Purchases are instead handed straight to each screen's onPurchasesUpdated,
 * built from JSON with a chosen purchase state. Static switches in AppConfig, FeatureFlags and
 * BasePromotionActivity are shared by all tests, so setUp and resetFlags put them back. Rewards
 * are read from the "misc_prefs" shared preferences.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.SubscriptionPlan;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The promotion and store screens, each opened with the intent the app builds for it: their plans and packs, a
 * purchase that ends unpaid (no store answers here), links and close, and what a purchase handed over by the test
 * itself gives.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePromotionTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // The view-model factory keeps the first Application it saw; the JVM host makes a new one for each test.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class
                .getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        // The subscription flag is static and a test may set it, so each test starts as a
        // non-subscriber.
        AppConfig.isSubscribed = false;
    }

    /**
     * Each switch goes back to the value the routing test starts from, so a later test routes and
     * renders the same whatever ran before it.
     */
    @After
    public void resetFlags() {
        BasePromotionActivity.eventStoreEnabled = false;
        FeatureFlags.eventPropsStore = false;
        FeatureFlags.storeIntent = false;
        FeatureFlags.christmasStore = false;
        AppConfig.enableNewEventTab = Boolean.TRUE;
        AppConfig.halloweenStore = Boolean.FALSE;
        AppConfig.isSubscribed = false;
    }

    /**
     * Builds the activity through setup and then runs the main-looper tasks due now, so start-up
     * work is done before the test reads the screen.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs the tasks already due on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the mask varies between calls; the other arguments stay fixed, so "4.99usd_week" is
     * always the SKU the intent is built with.
     */
    private Intent promotionIntent(int mask) {
        return ChristmasPromotionActivity.IntentFactory.createIntent(app, false, "4.99usd_week", null, "unlock_all", mask);
    }

    /**
     * Looks up the id under the given parent view and reads it as a TextView.
     */
    private static String text(Activity activity, View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Hands the screen a response code of 0, which the billing library reads as OK, with one
     * purchase in state 0, which it reads as purchased, and then lets the resulting work run.
     */
    private static void buy(BasePromotionActivity activity, String productId) {
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase(productId, 0)));
        idle();
    }

    private static Purchase purchase(String productId, int state) {
        try {
            // The JSON is built by concatenation, so productId must contain no quote; "t" is the
            // purchase token and "s" the signature.
            return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":" + state
                    + ",\"acknowledged\":true,\"purchaseToken\":\"t\"}", "s");
        } catch (org.json.JSONException e) {
            // A JSONException here can come only from the test's own JSON, so it is turned into a
            // test failure.
            throw new AssertionError(e);
        }
    }

    /**
     * The toast record is reset first, so the only toast checked is the one the click caused; with
     * no store answering, the purchase ends with the "not made" message.
     */
    private static void assertUnpaid(View button) {
        ShadowToast.reset();
        button.performClick();
        idle();
        assertEquals(app().getString(R.string.store_purchase_not_made), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A static helper, because assertUnpaid is static and cannot use the app field.
     */
    private static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The promotion entry picks its screen by the store switches, first match winning. */
    @Test
    public void promotionEntryRoutesByItsSwitches() {
        // With a mask of 0 the intent targets the Christmas paywall, asks for an immediate result
        // and keeps the highlighted SKU.
        Intent plain = promotionIntent(0);
        assertEquals(ChristmasPromotionActivity.class.getName(), plain.getComponent().getClassName());
        assertTrue(plain.getBooleanExtra("immediate_result", false));
        assertEquals("4.99usd_week", plain.getStringExtra("highlight_sku"));
        // A mask of 0x48 drops the highlighted SKU and sets "from" to "vip".
        Intent masked = promotionIntent(0x48);
        assertNull(masked.getStringExtra("highlight_sku"));
        assertEquals("vip", masked.getStringExtra("from"));

        // The switches are turned on one after another and never reset within the test, so each
        // step shows that the newly set switch wins over every switch set before it; turning off
        // the new event tab changes the event-store choice to the Halloween store.
        AppConfig.halloweenStore = Boolean.TRUE;
        assertEquals(HalloweenPromotionActivity.class.getName(), promotionIntent(0).getComponent().getClassName());
        FeatureFlags.christmasStore = true;
        assertEquals(ChristmasPromotionStoreActivity.class.getName(), promotionIntent(0).getComponent().getClassName());
        FeatureFlags.storeIntent = true;
        assertEquals(HintsStoreActivity.class.getName(), promotionIntent(0).getComponent().getClassName());
        BasePromotionActivity.eventStoreEnabled = true;
        assertEquals(EventStoreActivity.class.getName(), promotionIntent(0).getComponent().getClassName());
        AppConfig.enableNewEventTab = Boolean.FALSE;
        assertEquals(HalloweenPromotionStoreActivity.class.getName(), promotionIntent(0).getComponent().getClassName());
        FeatureFlags.eventPropsStore = true;
        assertEquals(EventPropsStoreActivity.class.getName(), promotionIntent(0).getComponent().getClassName());
    }

    /** Christmas paywall: the highlighted plan, plan cards and their prices, an unpaid subscribe, links, back held and close. */
    @Test
    public void christmasPaywallSelectsPlansAndSubscribesUnpaid() {
        // The disable_back extra makes back do nothing, as shown at the end of the test.
        ChristmasPromotionActivity activity = open(ChristmasPromotionActivity.class,
                promotionIntent(0).putExtra("disable_back", true));
        // The weekly plan starts selected because it matches the highlighted SKU in the intent.
        assertEquals(SubscriptionPlan.WEEKLY, activity.selectedPlan);
        assertEquals(View.VISIBLE, activity.weeklyPlanSelected.getVisibility());
        activity.yearlyPlan.performClick();
        assertEquals(SubscriptionPlan.YEARLY, activity.selectedPlan);
        assertEquals(View.VISIBLE, activity.tvSubscribeBtnDescription.getVisibility());
        activity.monthlyPlan.performClick();
        assertEquals(SubscriptionPlan.MONTHLY, activity.selectedPlan);
        assertEquals(View.INVISIBLE, activity.yearlyPlanSelected.getVisibility());
        assertFalse("no raw placeholder", activity.tvSubscribeRenewalDescription.getText().toString().contains("%"));
        // Opening the paywall stores its last-shown timestamp, so the value is above its default
        // of 0.
        assertTrue(prefs().getLong("prefLastChristmasPromotionTimestamp", 0) > 0);
        java.util.HashMap<String, com.ixvonix.lib.ProductDetails> prices = new java.util.HashMap<>();
        prices.put("89.99usd_year", new com.ixvonix.lib.ProductDetails("89.99usd_year", "$89.99"));
        // Only the yearly price is supplied; the selected yearly card shows it, the subscribe
        // description formats it, and the original price is struck through.
        activity.getPriceCallback().updatePrices(prices);
        assertEquals("$89.99", activity.tvYearlyPlanPriceSelected.getText().toString());
        assertEquals(app.getString(R.string.christmas_promotion_store_btn_subscribe_description, "$89.99"),
                activity.tvSubscribeBtnDescription.getText().toString());
        assertTrue((activity.tvYearlyPlanOriginalPriceSelected.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // The subscribe attempt ends unpaid and leaves the player a non-subscriber.
        assertUnpaid(activity.findViewById(R.id.cl_subscribe_button));
        assertFalse(AppConfig.isSubscribed);

        activity.findViewById(R.id.tv_terms_of_service).performClick();
        assertEquals("https://www.app.example/terms/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals("https://www.app.example/policies/", shadowOf(activity).getNextStartedActivity().getDataString());
        // Back is ignored because of disable_back; only the close button finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_close_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A plan bought (handed over by the test) makes the player a subscriber; a pending one gives nothing. */
    @Test
    public void boughtPlanSubscribesPendingDoesNot() {
        ChristmasPromotionActivity activity = open(ChristmasPromotionActivity.class, promotionIntent(0));
        // Purchase state 4 is read by the billing library as pending, so it must not grant the
        // subscription.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(purchase("89.99usd_year", 4)));
        idle();
        assertFalse(AppConfig.isSubscribed);
        buy(activity, "89.99usd_year");
        assertTrue(AppConfig.isSubscribed);
    }

    /** A store error ends the purchase unpaid and says so; a cancel by the user says nothing. */
    @Test
    public void storeErrorIsToldCancelIsNot() {
        // Response code 1 is the user cancelling, which shows no toast; code 6 is an error, which
        // shows the "not made" toast; neither changes the hint counter.
        HintsStoreActivity activity = open(HintsStoreActivity.class, BasePromotionActivity.PromotionIntents.createStoreIntent(app, true));
        ShadowToast.reset();
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(1).build(), null);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(6).build(), null);
        idle();
        assertEquals(app.getString(R.string.store_purchase_not_made), ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("prefRewardHintCount", 0));
    }

    /** Christmas store: plans and hint packs, unpaid packs and subscribe, links, back closes; a bought pack gives hints. */
    @Test
    public void christmasStoreShowsPacksAndGivesBoughtHints() {
        FeatureFlags.christmasStore = true;
        // The Christmas store switch is on to match the routing, so the promotion intent opens
        // this store.
        ChristmasPromotionStoreActivity activity = open(ChristmasPromotionStoreActivity.class, promotionIntent(0));
        // The list is compared in order, so it depends on the order in which boundProducts
        // iterates its keys.
        assertEquals(Arrays.asList("29.99usd_unlimitedhints", "5.99usd_50hints", "1.99usd_12hints", "6.99_remove_ads"),
                new java.util.ArrayList<>(activity.boundProducts.keySet()));
        View yearSelected = activity.findViewById(R.id.layout_plan_year).findViewById(R.id.cl_year_selected);
        assertEquals(View.VISIBLE, yearSelected.getVisibility());
        // Picking the month plan hides the yearly card's selected marker.
        activity.findViewById(R.id.layout_plan_month).performClick();
        assertEquals(View.INVISIBLE, yearSelected.getVisibility());

        // After the unpaid pack the loading overlay is gone again.
        assertUnpaid(activity.findViewById(R.id.hint_plan50));
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertUnpaid(activity.findViewById(R.id.cl_subscribe_button));
        // Opening this store marks the launch-time promotion as shown.
        assertTrue(prefs().getBoolean("prefHalloweenPromotionShownWhenLaunchApp", false));

        // The counter starts at 0, so the 12-pack leaves exactly 12, and the hint count view shows
        // the formatted 12.
        buy(activity, "1.99usd_12hints");
        assertEquals(12, prefs().getInt("prefRewardHintCount", 0));
        assertEquals(app.getString(R.string.achievement_task_list_get_hint_animation, 12),
                ((android.widget.TextView) activity.findViewById(R.id.tv_hint_count)).getText().toString());
        // The unlimited pack sets its own preference flag instead of adding to the counter.
        buy(activity, "29.99usd_unlimitedhints");
        assertTrue(prefs().getBoolean("prefGrantUnlimitedHints", false));

        activity.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals("https://www.app.example/policies/", shadowOf(activity).getNextStartedActivity().getDataString());
        // No disable_back extra is given here, so back finishes the store.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Hints store from a screen's store button: the rewarded-ad tile gives its hint; a bought 50-pack reaches the counter. */
    @Test
    public void hintsStoreGivesAdHintAndBoughtHintsToTheCounter() {
        // The counter view model is created before any reward, so its LiveData must follow the
        // later changes to the preference.
        com.ixvonix.lib.HintRewardViewModel counter = new com.ixvonix.lib.HintRewardViewModel(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The click listener is created with 1 and started from a plain host activity; the intent
        // it starts is taken from the host's shadow and then used to open the store.
        new com.ixvonix.lib.ActivityButtonClickListener(host, 1).onClick(new View(host));
        Intent storeIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(HintsStoreActivity.class.getName(), storeIntent.getComponent().getClassName());
        HintsStoreActivity activity = open(HintsStoreActivity.class, storeIntent);
        assertUnpaid(activity.findViewById(R.id.hint_12));
        activity.findViewById(R.id.ad_hint).performClick();
        idle();
        // The clock moves 15 seconds ahead, so the rewarded-ad tile's delayed work has run before
        // the counter is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        int afterAd = prefs().getInt("prefRewardHintCount", 0);
        assertEquals("the ad hint", 1, afterAd);
        buy(activity, "5.99usd_50hints");
        // The ad gave 1 hint and the pack adds 50, so 1 + 50 = 51, both in preferences and in the
        // counter's LiveData.
        assertEquals(51, prefs().getInt("prefRewardHintCount", 0));
        assertEquals(Integer.valueOf(51), counter.hintCountData.getValue());
    }

    /** Dialog-style paywall: subscribe buys the yearly promotion plan (unpaid here); close opens the task list when asked. */
    @Test
    public void dialogPaywallSubscribesUnpaidAndClosesToTaskList() {
        // The screen is told it was opened from "first_open", to ignore back, and to open the task
        // list when it closes.
        Intent intent = new Intent(app, DialogStylePromotionActivity.class)
                .putExtra("from", "first_open").putExtra("disable_back", true).putExtra("launch_task_list_activity", true);
        DialogStylePromotionActivity activity = open(DialogStylePromotionActivity.class, intent);
        assertTrue(prefs().getBoolean("prefHalloweenPromotionShownWhenLaunchApp", false));
        assertUnpaid(activity.findViewById(R.id.cl_subscribe_button));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_close_btn).performClick();
        assertTrue(activity.isFinishing());
        // Closing starts the task list and passes the "from" value on.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaintingTaskListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first_open", next.getStringExtra("from"));
    }

    /** Dialog-style store: its tiles buy unpaid, remove ads included; terms and privacy open; close leaves. */
    @Test
    public void dialogStoreTilesBuyUnpaidAndLinksOpen() {
        DialogStylePromotionStoreActivity activity = open(DialogStylePromotionStoreActivity.class,
                new Intent(app, DialogStylePromotionStoreActivity.class).putExtra("from", "vip"));
        // Four products are bound to this screen's tiles.
        assertEquals(4, activity.boundProducts.size());
        assertUnpaid(activity.subscriptionLayout);
        assertUnpaid(activity.removeAdsLayout);
        java.util.HashMap<String, com.ixvonix.lib.ProductDetails> prices = new java.util.HashMap<>();
        prices.put("4.99usd_week", new com.ixvonix.lib.ProductDetails("4.99usd_week", "$4.99"));
        // The weekly price shows through the per-week text format.
        activity.getPriceCallback().updatePrices(prices);
        assertEquals(app.getString(R.string.price_per_week, "$4.99"), activity.weekPriceText.getText().toString());
        activity.termsOfServiceText.performClick();
        assertEquals("https://www.app.example/terms/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.privacyPolicyText.performClick();
        assertEquals("https://www.app.example/policies/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Event store: monthly preselected, weekly picked, subscribe and packs end unpaid, store prices shown; links; back. */
    @Test
    public void eventStoreSelectsPlansAndBuysUnpaid() {
        // The event store switch is on, and with the new event tab left at TRUE the promotion
        // intent opens this store.
        BasePromotionActivity.eventStoreEnabled = true;
        EventStoreActivity activity = open(EventStoreActivity.class, promotionIntent(0));
        // Monthly starts selected; picking weekly changes the pending SKU and hides the monthly
        // marker.
        assertEquals(BasePromotionActivity.PAY_LOAD_MONTHLY, activity.pendingSku);
        assertEquals(View.VISIBLE, activity.monthlySelectedLayout.getVisibility());
        activity.weeklyView.performClick();
        assertEquals(BasePromotionActivity.PAY_LOAD_WEEKLY, activity.pendingSku);
        assertEquals(View.GONE, activity.monthlySelectedLayout.getVisibility());
        assertUnpaid(activity.subscribeText);
        assertUnpaid(activity.props2000View);
        assertUnpaid(activity.hintUnlimitedView);
        // The unpaid unlimited pack must not set the unlimited flag.
        assertFalse(prefs().getBoolean("prefGrantUnlimitedHints", false));

        java.util.HashMap<String, com.ixvonix.lib.ProductDetails> prices = new java.util.HashMap<>();
        prices.put("4.99usd_week", new com.ixvonix.lib.ProductDetails("4.99usd_week", "$4.99"));
        prices.put("5.99usd_50hints", new com.ixvonix.lib.ProductDetails("5.99usd_50hints", "$5.99"));
        // Setting the LiveData on the main thread runs its observers at once, so the price views
        // change without idling.
        activity.billingViewModel.skuDetails.setValue(prices);
        assertEquals("$4.99", activity.weeklyPriceSelected.getText().toString());
        assertEquals("$5.99", activity.hints50View.priceView.getText().toString());
        // This purchase goes through the view model's listener instead of the activity, and still
        // reaches the hint counter: 0 + 50 = 50.
        activity.billingViewModel.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(purchase("5.99usd_50hints", 0)));
        idle();
        assertEquals(50, prefs().getInt("prefRewardHintCount", 0));
        activity.findViewById(R.id.tv_terms_of_service).performClick();
        assertEquals("https://www.app.example/terms/", shadowOf(activity).getNextStartedActivity().getDataString());
        // This screen leaves through its back icon.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Event props store: yearly discount preselected, month picked, subscribe and packs end unpaid; links; close. */
    @Test
    public void eventPropsStoreSelectsPlansAndBuysUnpaid() {
        BasePromotionActivity.eventStoreEnabled = true;
        FeatureFlags.eventPropsStore = true;
        EventPropsStoreActivity activity = open(EventPropsStoreActivity.class, promotionIntent(0));
        // The yearly discount plan starts selected; clicking the month card changes the current
        // plan and shows its selected marker.
        assertEquals(SubscriptionPlan.YEARLY_DISCOUNT, activity.currentPlan);
        activity.binding.layoutPlanMonth.root.performClick();
        assertEquals(SubscriptionPlan.MONTHLY, activity.currentPlan);
        assertEquals(View.VISIBLE, activity.binding.layoutPlanMonth.selectedLayout.getVisibility());
        assertUnpaid(activity.binding.clSubscribeButton);
        assertUnpaid(activity.binding.hintPlan100);
        assertUnpaid(activity.binding.viewRemoveAllAds);
        activity.binding.tvPrivacyPolicy.performClick();
        assertEquals("https://www.app.example/policies/", shadowOf(activity).getNextStartedActivity().getDataString());
        // The bought 100-pack adds to a counter that starts at 0, so it reads 100.
        buy(activity, "9.99usd_100hints");
        assertEquals(100, prefs().getInt("prefRewardHintCount", 0));
        activity.binding.ivCloseBtn.performClick();
        assertTrue(activity.isFinishing());
    }
}
