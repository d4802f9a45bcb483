/*
 * Wraps one Play Billing client for the screens and turns its callbacks into LiveData. The
 * constructor connects at once. When setup succeeds, owned one-time and subscription purchases are
 * queried and restored on the main thread. A purchase call stores its callback, looks up the
 * product, refreshes the price map and opens the store flow. The store's later purchase update
 * grants each bought product, publishes the owned count and subscription flag, and answers the
 * stored callback at most once through finishPurchase. Hint counts and the unlimited-hints flag
 * live in shared preferences; the subscription flag lives in AppConfig.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The screens' view of Play Billing: whether the store is connected, which products the player
 * owns (subscription, unlimited hints, event and Halloween unlocks), the prices fetched, and the
 * result of the last purchase flow. A bought product is granted once the store reports it
 * purchased; a pending or failed one grants nothing.
 */
public class BillingViewModel extends AndroidViewModel implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * grant writes the hint count and the unlimited-hints flag to this preferences file under
     * these keys, and hasUnlimitedHints reads the same flag back.
     */
    static final String PREFS = "misc_prefs";
    static final String PREF_HINT_COUNT = "prefRewardHintCount";
    static final String PREF_UNLIMITED_HINTS = "prefGrantUnlimitedHints";

    /** Products that unlock event pictures. */
    static final Set<String> UNLOCK_SKUS = new HashSet<>(java.util.Arrays.asList(
            "1.99_unlock_card_event_pics", "1.99_unlock_event_pics", "19.99_unlock_all_event_pics",
            "3.99usd_unlockhalloweenpics"));
    /**
     * This product is also in UNLOCK_SKUS, so owning it makes both isPurchased and hasPurchased
     * true.
     */
    static final String HALLOWEEN_SKU = "3.99usd_unlockhalloweenpics";

    /** Whether the store connection is up. */
    public final MutableLiveData<Boolean> connectionState = new MutableLiveData<>(Boolean.FALSE);
    /**
     * These are other names for the same LiveData object, so an observer of any of the three sees
     * the same updates.
     */
    public final MutableLiveData<Boolean> billingStatus = connectionState;
    public final MutableLiveData<Boolean> billingLiveData = connectionState;

    /** Whether the player holds a subscription. */
    public final MutableLiveData<Boolean> subscriptionState = new MutableLiveData<>();
    /**
     * These are aliases of subscriptionState, the same object under other names.
     */
    public final MutableLiveData<Boolean> subscriptionStatus = subscriptionState;
    public final MutableLiveData<Boolean> subscribeConnectorLiveData = subscriptionState;

    /** Result of the last purchase flow: true once its product was bought, false when it failed or was cancelled. */
    public final MutableLiveData<Boolean> purchaseState = new MutableLiveData<>();
    /**
     * These are aliases of purchaseState, the same object under other names.
     */
    public final MutableLiveData<Boolean> purchaseStatus = purchaseState;
    public final MutableLiveData<Boolean> purchaseResult = purchaseState;

    /** How many products the player owns. */
    public final MutableLiveData<Integer> purchaseLiveData = new MutableLiveData<>();

    /** Prices fetched from the store, by product id. */
    public final MutableLiveData<Map<String, ProductDetails>> skuDetails = new MutableLiveData<>();

    /**
     * Holds the product ids owned in this session, filled both by restore and by new purchases.
     * Its size is the number that purchaseLiveData publishes.
     */
    final Set<String> ownedProducts = new HashSet<>();
    /**
     * Keeps the store's full details by product id, refreshed by each price or purchase query.
     */
    final Map<String, com.android.billingclient.api.ProductDetails> storeProducts = new HashMap<>();
    /**
     * Holds the callback of the purchase in progress. A new purchase call replaces it, and
     * finishPurchase clears it after calling it.
     */
    private Function1<? super Boolean, Unit> pendingCallback;
    /**
     * Store answers may come off the main thread. They are posted here first, because LiveData
     * setValue and launching the flow must run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final BillingClient billingClient;

    public BillingViewModel(Application application) {
        super(application);
        // Pending purchases are enabled for one-time products, so a purchase can be reported
        // PENDING. Such purchases are skipped below and grant nothing until the store reports them
        // PURCHASED.
        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // The setup result arrives in onBillingSetupFinished, because this view model is the state
        // listener.
        billingClient.startConnection(this);
    }

    @Override
    protected void onCleared() {
        // Closes the store connection once the view model's owner is gone for good.
        billingClient.endConnection();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        boolean connected = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
        // Any response other than OK counts as not connected. postValue is used because this
        // callback need not run on the main thread.
        connectionState.postValue(connected);
        if (!connected) {
            return;
        }
        // Runs two independent queries, one for one-time products and one for subscriptions. Each
        // restores its own list when it answers, so publishOwned can run twice.
        for (String type : new String[]{BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS}) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(),
                    (queryResult, purchases) -> {
                        // A failed query restores nothing, and products already owned stay owned.
                        if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            mainHandler.post(() -> restorePurchases(purchases));
                        }
                    });
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        connectionState.postValue(Boolean.FALSE);
    }

    /** Products the store already knows the player bought: owned again, nothing granted twice. */
    void restorePurchases(List<Purchase> purchases) {
        // Pending purchases are skipped here. own is used rather than grant, so a restored hint
        // pack adds no hints a second time.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                for (String productId : purchase.getProducts()) {
                    own(productId);
                }
            }
        }
        publishOwned();
    }

    public boolean isSubscribed() {
        // The flag lives in AppConfig and only own sets it, so every caller that reads AppConfig
        // sees the same answer.
        return AppConfig.isSubscribed;
    }

    public boolean isPremium() {
        return isSubscribed();
    }

    /** Whether an event-unlock product was bought. */
    public boolean isPurchased() {
        // Any one of the four unlock products is enough to return true.
        for (String sku : UNLOCK_SKUS) {
            if (ownedProducts.contains(sku)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the Halloween pictures were bought. */
    public boolean hasPurchased() {
        return ownedProducts.contains(HALLOWEEN_SKU);
    }

    /** Whether ads may show at a placement: not for a premium (subscribed) player. */
    public boolean canShowAd(String placement) {
        // Every placement gets the same answer, which depends only on the subscription.
        return !isPremium();
    }

    public boolean hasUnlimitedHints() {
        return prefs().getBoolean(PREF_UNLIMITED_HINTS, false);
    }

    public void launchBillingFlow(Activity activity, String sku, String type) {
        // This is the full purchase with no callback. The result still reaches purchaseState.
        purchase(activity, sku, type, null);
    }

    public void purchase(Activity activity, String sku, String type) {
        purchase(activity, sku, type, null);
    }

    /**
     * Fetches the product from the store and opens its purchase flow; callback, when given,
     * hears whether it was bought. Without a store connection or product, the purchase fails.
     */
    public void purchase(Activity activity, String sku, String type, Function1<? super Boolean, Unit> callback) {
        // The callback is stored before the readiness check, so even the early failure below
        // reaches it. A second purchase started before the first ends replaces the first
        // purchase's callback.
        pendingCallback = callback;
        if (!billingClient.isReady()) {
            finishPurchase(false);
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku).setProductType(type).build()))
                .build();
        // The answer is posted to the main thread because it sets LiveData and launches the store
        // UI.
        billingClient.queryProductDetailsAsync(params, (result, detailsList) -> mainHandler.post(() -> {
            // An error response or an unknown product id ends the purchase as not bought.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || detailsList.isEmpty()) {
                finishPurchase(false);
                return;
            }
            com.android.billingclient.api.ProductDetails details = detailsList.get(0);
            storeProducts.put(details.getProductId(), details);
            MerchandiseStore.update(Collections.singletonMap(details.getProductId(), details));
            // Copies the current price map so observers receive a new map object. The fetched
            // product is then added, or replaces its old entry.
            Map<String, ProductDetails> prices = skuDetails.getValue() == null
                    ? new HashMap<>() : new HashMap<>(skuDetails.getValue());
            prices.put(details.getProductId(), ProductDetails.of(details));
            skuDetails.setValue(prices);
            BillingFlowParams.ProductDetailsParams.Builder product =
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
            List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> offers =
                    details.getSubscriptionOfferDetails();
            // Subscription products carry offers, and the first offer's token is used. One-time
            // products have no offers and need no token.
            if (offers != null && !offers.isEmpty()) {
                product.setOfferToken(offers.get(0).getOfferToken());
            }
            BillingResult launch = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(product.build())).build());
            // Only a failed launch ends the purchase here. After a successful launch, the outcome
            // arrives later through onPurchasesUpdated.
            if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                finishPurchase(false);
            }
        }));
    }

    /** Asks the store for the prices of one-time products and of subscription plans; skuDetails gets them. */
    public void queryPrices(List<String> products, List<String> plans) {
        queryPrices(products, BillingClient.ProductType.INAPP);
        queryPrices(plans, BillingClient.ProductType.SUBS);
    }

    private void queryPrices(List<String> ids, String type) {
        // An empty list or a missing connection skips the query, and skuDetails keeps its previous
        // value.
        if (ids.isEmpty() || !billingClient.isReady()) {
            return;
        }
        List<QueryProductDetailsParams.Product> products = new java.util.ArrayList<>();
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, detailsList) -> mainHandler.post(() -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || detailsList == null) {
                        return;
                    }
                    // Merges into the existing map, so the answers to the one-time and
                    // subscription queries, in whatever order they arrive, both end up in
                    // skuDetails.
                    Map<String, ProductDetails> prices = skuDetails.getValue() == null
                            ? new HashMap<>() : new HashMap<>(skuDetails.getValue());
                    for (com.android.billingclient.api.ProductDetails details : detailsList) {
                        storeProducts.put(details.getProductId(), details);
                        prices.put(details.getProductId(), ProductDetails.of(details));
                    }
                    skuDetails.setValue(prices);
                }));
    }

    /** The Java form of the Kotlin call with default arguments; mask was its default-argument mask. */
    public static void purchase(BillingViewModel viewModel, Activity activity, String sku, String type,
                                Function1<? super Boolean, Unit> callback, int mask) {
        // The mask is not read, and the callback is passed on as given, null included.
        viewModel.purchase(activity, sku, type, callback);
    }

    public static void launchPurchase(BillingViewModel viewModel, Activity activity, String sku, String type,
                                      Function1<? super Boolean, Unit> callback, int mask) {
        viewModel.purchase(activity, sku, type, callback);
    }

    public static void startPurchase(BillingViewModel viewModel, Activity activity, String sku, String type,
                                     Function1<? super Boolean, Unit> callback, int mask) {
        viewModel.purchase(activity, sku, type, callback);
    }

    /** Reports a store screen's purchase result, with whether the screen was shown as a promotion. */
    public static void recordPurchase(String sku, boolean purchased, boolean promotion) {
        // The result is only logged; nothing is granted or stored here.
        LogUtil.log("BillingViewModel", (promotion ? "promotion " : "store ") + sku
                + (purchased ? " purchased" : " not purchased"));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Re-posts itself to the main thread, because the body calls setValue and the caller's
        // callback.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> onPurchasesUpdated(result, purchases));
            return;
        }
        boolean bought = false;
        // A cancelled, failed or null update grants nothing, and the purchase finishes as false.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending purchases grant nothing yet. If every purchase in the list is pending,
                // bought stays false.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                // An unacknowledged purchase is acknowledged by its token, and the answer callback
                // does nothing.
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), ack -> {
                    });
                }
                for (String productId : purchase.getProducts()) {
                    grant(productId);
                }
                bought = true;
            }
            publishOwned();
        }
        // Runs whatever the result, so a waiting caller always hears back once.
        finishPurchase(bought);
    }

    /**
     * Gives what a bought product holds: hint packs add 12 or 50 hints, an unlimited-hints product
     * sets unlimited hints, a subscription ("subs" product) makes the player a subscriber, and
     * every product is owned from then on.
     */
    void grant(String productId) {
        SharedPreferences prefs = prefs();
        // For example, a product ending in _12hints with 5 hints stored leaves 17, and a product
        // ending in _50hints leaves 55.
        if (productId.endsWith("_12hints") || productId.endsWith("_50hints")) {
            int hints = productId.endsWith("_12hints") ? 12 : 50;
            prefs.edit().putInt(PREF_HINT_COUNT, prefs.getInt(PREF_HINT_COUNT, 0) + hints).apply();
        } else if (productId.contains("unlimitedhint")) {
            prefs.edit().putBoolean(PREF_UNLIMITED_HINTS, true).apply();
        }
        // Every granted product is also owned, so hint pack ids count toward purchaseLiveData too.
        own(productId);
    }

    private void own(String productId) {
        ownedProducts.add(productId);
        // For example, an id containing _month makes the player subscribed. Nothing here sets the
        // flag back to false.
        if (isSubscriptionSku(productId)) {
            AppConfig.isSubscribed = true;
        }
    }

    private void publishOwned() {
        purchaseLiveData.setValue(ownedProducts.size());
        subscriptionState.setValue(AppConfig.isSubscribed);
    }

    private void finishPurchase(boolean bought) {
        purchaseState.setValue(bought);
        // The callback is cleared before it is invoked, so a callback that starts a new purchase
        // keeps that purchase's own new callback.
        Function1<? super Boolean, Unit> callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.invoke(bought);
        }
    }

    /** Subscription plans are named by their period: week, month or year. */
    public static boolean isSubscriptionSku(String productId) {
        // The period is matched anywhere in the id, so an id such as premium_month_sub counts as a
        // subscription.
        return productId.contains("_week") || productId.contains("_month") || productId.contains("_year");
    }

    private SharedPreferences prefs() {
        return getApplication().getSharedPreferences(PREFS, Application.MODE_PRIVATE);
    }
}
