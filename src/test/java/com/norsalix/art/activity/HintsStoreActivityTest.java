/*
 * Tests HintsStoreActivity under Robolectric; each test builds a fresh resumed activity with open.
 * The checks cover the map of product ids to billing types that the activity binds and how prices
 * delivered through its price callback fill the labels. They also cover the size and text of the
 * purchase tiles, and a loading view that takes touches until PurchaseLoadingTimer.TIMEOUT_MS
 * passes. Further checks cover how onPurchasesUpdated grants hints and the subscription flag, a
 * reward notice that hides after two seconds, and the link and close buttons.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.ProductDetails;
import com.ixvonix.lib.PurchaseLoadingTimer;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintsStoreActivityTest {
    /**
     * setup() runs create, start and resume, so the views are laid out and the product map is
     * filled before any assertion.
     */
    private static HintsStoreActivity open() {
        return Robolectric.buildActivity(HintsStoreActivity.class).setup().get();
    }

    @Test
    public void bindsTheFiveProductsAndShowsTheirPrices() {
        HintsStoreActivity activity = open();
        assertEquals("subs", activity.boundProducts.get("4.99usd_week"));
        assertEquals("inapp", activity.boundProducts.get("1.99usd_12hints"));
        // Five entries in all; only two ids and their types are checked by name.
        assertEquals(5, activity.boundProducts.size());

        HashMap<String, ProductDetails> prices = new HashMap<>();
        prices.put("4.99usd_week", new ProductDetails("4.99usd_week", "$4.99"));
        prices.put("5.99usd_50hints", new ProductDetails("5.99usd_50hints", "$5.99"));
        prices.put("other", new ProductDetails("other", "$1"));
        // The map includes an id the activity never bound ("other") and leaves out
        // "1.99usd_12hints". So the test shows that unknown ids are ignored and that a missing
        // price leaves its label empty.
        activity.getPriceCallback().updatePrices(prices);
        // The weekly subscription price gets a suffix: "$4.99" becomes "$4.99/week". The 50-hint
        // price is shown as given.
        assertEquals("$4.99/week", activity.tvWeeklyPlanPrice.getText().toString());
        assertEquals("$5.99", activity.mHintsPlan50Price.getText().toString());
        assertEquals("", activity.mHintsPlan12Price.getText().toString());
    }

    @Test
    public void everyTileSaysWhatItSellsAndHasRoomToTap() {
        HintsStoreActivity activity = open();
        // Six tiles by resource id. Each must be laid out with a positive height, and its first
        // child must be a TextView with text. The resource entry name is the assertion message, so
        // a failure names the tile.
        for (int id : new int[]{R.id.week, R.id.cl_remove_ad_container, R.id.hint_unlimited, R.id.hint_50, R.id.hint_12, R.id.ad_hint}) {
            ViewGroup tile = activity.findViewById(id);
            String name = activity.getResources().getResourceEntryName(id);
            assertTrue(name, tile.getHeight() > 0);
            assertTrue(name, ((TextView) tile.getChildAt(0)).getText().length() > 0);
        }
    }

    @Test
    public void loadingCoversTheScreenUntilTheStoreAnswersOrTimesOut() {
        HintsStoreActivity activity = open();
        activity.startLoading();
        assertEquals(View.VISIBLE, activity.loadView.getVisibility());
        // A touch at (1,1) must be consumed by the loading view, which keeps taps from reaching
        // the tiles beneath it.
        assertTrue(activity.loadView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, 1, 0)));
        // Moves the looper clock forward by exactly the timeout; by then the loading view must be
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PurchaseLoadingTimer.TIMEOUT_MS));
        assertEquals(View.GONE, activity.loadView.getVisibility());

        // A product the store has not described cannot be bought: the loading view goes at once.
        activity.findViewById(R.id.hint_12).performClick();
        assertEquals(View.GONE, activity.loadView.getVisibility());
    }

    @Test
    public void boughtProductsAreGiven() throws Exception {
        HintsStoreActivity activity = open();
        // AppConfig.isSubscribed is static and shared across tests, so it is set to false before
        // the purchase and again at the end.
        com.ixvonix.lib.AppConfig.isSubscribed = false;
        // Response code 0 is used as the billing result. There are two purchases, 50 hints and the
        // weekly subscription, and the JSON of each marks it purchased and acknowledged.
        activity.onPurchasesUpdated(
                com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(),
                java.util.Arrays.asList(
                        new com.android.billingclient.api.Purchase(
                                "{\"productId\":\"5.99usd_50hints\",\"purchaseState\":0,\"acknowledged\":true}", "s"),
                        new com.android.billingclient.api.Purchase(
                                "{\"productId\":\"4.99usd_week\",\"purchaseState\":0,\"acknowledged\":true}", "s")));
        // Idling runs any work the purchase handler posted before prefs and views are read.
        shadowOf(Looper.getMainLooper()).idle();
        android.content.SharedPreferences prefs =
                activity.getSharedPreferences("misc_prefs", android.content.Context.MODE_PRIVATE);
        // The 50-hint product adds 50 to "prefRewardHintCount" in "misc_prefs", which starts from
        // 0 in a fresh test app.
        assertEquals(50, prefs.getInt("prefRewardHintCount", 0));
        assertEquals("+50", activity.rewardNotifyView.getText().toString());
        assertTrue(com.ixvonix.lib.AppConfig.isSubscribed);
        assertEquals(View.GONE, activity.loadView.getVisibility());
        com.ixvonix.lib.AppConfig.isSubscribed = false;
    }

    @Test
    public void rewardNoticeShowsTheCountThenGoes() {
        HintsStoreActivity activity = open();
        activity.showRewardNotify(5);
        assertEquals(View.VISIBLE, activity.rewardNotifyView.getVisibility());
        assertEquals("+5", activity.rewardNotifyView.getText().toString());
        // Two seconds of looper time are enough for the notice to hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.rewardNotifyView.getVisibility());
    }

    @Test
    public void linksOpenThePagesAndCloseLeaves() {
        HintsStoreActivity activity = open();
        activity.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals("https://www.app.example/policies/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.tv_terms_of_service).performClick();
        assertEquals("https://www.app.example/terms/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.close).performClick();
        // The close button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
