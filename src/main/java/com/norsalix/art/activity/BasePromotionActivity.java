package com.norsalix.art.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.ProductDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the store screens. The screen builds its views in initViews and binds each buy button
 * to a product with bindPurchaseButton; this base fetches the bound products' prices from Play
 * Billing for the screen's PriceCallback, and runs a purchase when a button is clicked, with the
 * screen's loading view shown until the store answers.
 */
public abstract class BasePromotionActivity extends BaseActivity
        implements PurchasesUpdatedListener, BillingClientStateListener {

    /** Receives the prices of the bound products, by product id. */
    public interface PriceCallback {
        void updatePrices(HashMap<String, ProductDetails> map);
    }

    /** The weekly, monthly and yearly subscription plans the subscribe buttons buy. */
    public static final String PAY_LOAD_WEEKLY = "4.99usd_week";
    public static final String PAY_LOAD_MONTHLY = "12.99usd_month";
    public static final String PAY_LOAD_YEARLY = "89.99usd_year";
    /** The plans whose prices every store screen shows, the discounted yearly plan included. */
    static final String[] SUBSCRIPTION_PLANS = {PAY_LOAD_WEEKLY, PAY_LOAD_MONTHLY, PAY_LOAD_YEARLY, "59.99usd_year_discount"};

    /** Bound product ids with their type ("inapp" or "subs"), in binding order. */
    final LinkedHashMap<String, String> boundProducts = new LinkedHashMap<>();
    /** Run after a bound product's purchase went through, by product id. */
    private final HashMap<String, Runnable> purchaseActions = new HashMap<>();
    /** The store's product details, once fetched. */
    final HashMap<String, com.android.billingclient.api.ProductDetails> storeProducts = new HashMap<>();

    BillingClient billingClient;

    public abstract PriceCallback getPriceCallback();

    public abstract String getScreenName();

    /** The prefix of the screen's analytics events; the screen name unless the screen has its own. */
    public String getEventName() {
        return getScreenName();
    }

    /** Sets the content view, looks up the views and binds the buy buttons. */
    public abstract void initViews();

    /** Hides the screen's loading view; a screen without one (the promotion dialogs) has nothing to hide. */
    public void hideLoadView() {
    }

    /** Shows the screen's loading view while the store answers; a screen without one shows nothing. */
    public void startLoading() {
    }

    /** Shows that count hints were rewarded; screens without their own notice get a short "+count" toast. */
    public void showRewardNotify(int count) {
        android.widget.Toast.makeText(this, "+" + count, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Where the screen was opened from (the intent's "from" extra), or null. */
    public String getFromSource() {
        return getIntent() != null ? getIntent().getStringExtra("from") : null;
    }

    /** Hears the store connection's state: the billing response code of its setup, or SERVICE_DISCONNECTED. */
    public void onStateChanged(int state) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /** Records that the user left the store with back or close. */
    public void onBackClicked() {
        LogUtil.log(getScreenName(), getEventName() + "_Close_onClick");
    }

    /**
     * Makes button buy the product sku of the given type. A button with no product (sku null)
     * stands for the rewarded-ad offer, which needs no store purchase. onPurchased, when given,
     * runs once the purchase went through.
     */
    public final void bindPurchaseButton(View button, String sku, String type, Runnable onPurchased) {
        if (sku != null) {
            boundProducts.put(sku, type);
            if (onPurchased != null) {
                purchaseActions.put(sku, onPurchased);
            }
        }
        button.setOnClickListener(view -> onPurchaseClicked(sku));
    }

    /** Buys the subscription plan sku (one of the PAY_LOAD plans) for a screen's subscribe button. */
    public final void doBuy(String sku) {
        onPurchaseClicked(sku);
    }

    void onPurchaseClicked(String sku) {
        if (sku == null) {
            watchHintAd();
            return;
        }
        LogUtil.log(getScreenName(), getEventName() + "_" + sku + "_onClick");
        startLoading();
        if (billingClient == null || !billingClient.isReady()) {
            // No store answers: nothing can be bought now.
            purchaseNotMade();
            return;
        }
        com.android.billingclient.api.ProductDetails details = storeProducts.get(sku);
        if (details != null) {
            launchPurchase(details);
            return;
        }
        // A product no button is bound to (a pack or plan bought with doBuy) is fetched first.
        String type = boundProducts.containsKey(sku) ? boundProducts.get(sku)
                : com.ixvonix.lib.BillingViewModel.isSubscriptionSku(sku) ? BillingClient.ProductType.SUBS
                : BillingClient.ProductType.INAPP;
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(sku).setProductType(type).build())).build(),
                (result, detailsList) -> runOnUiThread(() -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK
                            || detailsList == null || detailsList.isEmpty()) {
                        purchaseNotMade();
                        return;
                    }
                    storeProducts.put(sku, detailsList.get(0));
                    launchPurchase(detailsList.get(0));
                }));
    }

    private void launchPurchase(com.android.billingclient.api.ProductDetails details) {
        BillingFlowParams.ProductDetailsParams.Builder product =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> offers =
                details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            product.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingResult result = billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(product.build())).build());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            purchaseNotMade();
        }
    }

    /** The purchase did not go through: the loading view goes and the user is told that nothing was bought. */
    void purchaseNotMade() {
        hideLoadView();
        android.widget.Toast.makeText(this, com.coloring.games.coloring.book.paint.by.numbers.R.string.store_purchase_not_made,
                android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * The rewarded-ad offer (a button bound with no product): the hint ad loads behind the loading
     * view and shows; once it rewarded and closed, the reward's hints are given.
     */
    void watchHintAd() {
        LogUtil.log(getScreenName(), getEventName() + "_AdHint_onClick");
        startLoading();
        com.ixvonix.lib.AdPlacement ad = com.ixvonix.lib.AdPlacements.hintRewarded;
        ad.load(this, new com.ixvonix.lib.AdListener() {
            @Override
            public void onLoaded(Object loaded) {
                hideLoadView();
                if (isFinishing()) {
                    return;
                }
                ad.show(BasePromotionActivity.this, new com.ixvonix.lib.AdListener() {
                    boolean rewarded;

                    @Override
                    public void onRewarded(int code, String message) {
                        rewarded = true;
                    }

                    @Override
                    public void onClosed() {
                        if (rewarded) {
                            rewarded = false;
                            addHints(com.ixvonix.lib.HintConstants.REWARD_HINT_COUNT);
                        }
                    }
                });
            }

            @Override
            public void onFailed(String errorMsg) {
                hideLoadView();
                android.widget.Toast.makeText(BasePromotionActivity.this, com.ixvonix.lib.StringRes.load_ad_fail,
                        android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Adds count hints to the hint balance the painting screen reads ("prefRewardHintCount") and shows "+count". */
    void addHints(int count) {
        android.content.SharedPreferences prefs = getSharedPreferences("misc_prefs", MODE_PRIVATE);
        prefs.edit().putInt("prefRewardHintCount", prefs.getInt("prefRewardHintCount", 0) + count).apply();
        showRewardNotify(count);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        runOnUiThread(() -> onStateChanged(result.getResponseCode()));
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            LogUtil.log(getScreenName(), "billing setup failed: " + result.getDebugMessage());
            return;
        }
        queryPrices(BillingClient.ProductType.INAPP);
        queryPrices(BillingClient.ProductType.SUBS);
    }

    @Override
    public void onBillingServiceDisconnected() {
        runOnUiThread(() -> onStateChanged(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED));
        LogUtil.log(getScreenName(), "billing service disconnected");
    }

    private void queryPrices(String type) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        if (BillingClient.ProductType.SUBS.equals(type)) {
            // The subscription plans the screens price and buy without binding a button to them.
            for (String plan : SUBSCRIPTION_PLANS) {
                if (!boundProducts.containsKey(plan)) {
                    products.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(plan).setProductType(type).build());
                }
            }
        }
        for (Map.Entry<String, String> entry : boundProducts.entrySet()) {
            if (type.equals(entry.getValue())) {
                products.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(entry.getKey()).setProductType(type).build());
            }
        }
        if (products.isEmpty()) {
            return;
        }
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, detailsList) -> runOnUiThread(() -> onPricesReceived(result, detailsList)));
    }

    void onPricesReceived(BillingResult result, List<com.android.billingclient.api.ProductDetails> detailsList) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || detailsList == null) {
            return;
        }
        HashMap<String, ProductDetails> prices = new HashMap<>();
        for (com.android.billingclient.api.ProductDetails details : detailsList) {
            storeProducts.put(details.getProductId(), details);
            prices.put(details.getProductId(), ProductDetails.of(details));
        }
        PriceCallback callback = getPriceCallback();
        if (callback != null && !prices.isEmpty()) {
            callback.updatePrices(prices);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        runOnUiThread(() -> {
            hideLoadView();
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
                    purchaseNotMade();
                }
                return;
            }
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), ack -> {
                    });
                }
                for (String productId : purchase.getProducts()) {
                    grantProduct(productId);
                    Runnable action = purchaseActions.get(productId);
                    if (action != null) {
                        action.run();
                    }
                }
            }
        });
    }

    /**
     * Gives what a bought product holds: a hint pack ("..._12hints", "..._50hints", "..._100hints")
     * adds its hints to the hint balance with the "+n" notice, an unlimited-hints product sets
     * "prefGrantUnlimitedHints", and a weekly, monthly or yearly plan makes the player a subscriber.
     */
    void grantProduct(String productId) {
        android.content.SharedPreferences prefs = getSharedPreferences("misc_prefs", MODE_PRIVATE);
        java.util.regex.Matcher hintPack = java.util.regex.Pattern.compile("_(\\d+)hints$").matcher(productId);
        if (productId.contains("unlimitedhint")) {
            prefs.edit().putBoolean("prefGrantUnlimitedHints", true).apply();
        } else if (hintPack.find()) {
            addHints(Integer.parseInt(hintPack.group(1)));
        } else if (com.ixvonix.lib.BillingViewModel.isSubscriptionSku(productId)) {
            com.ixvonix.lib.AppConfig.isSubscribed = true;
        } else {
            LogUtil.log(getScreenName(), "bought " + productId);
        }
    }

    /** Links of the store screens. */
    public static final class PromotionIntents {
        public static final String PRIVACY_POLICY_URL = "https://www.app.example/policies/";
        public static final String TERMS_URL = "https://www.app.example/terms/";

        private PromotionIntents() {
        }

        /** Opens the page in the browser. */
        public static void startWebActivity(Context context, String url) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                LogUtil.log("PromotionIntents", "no browser for " + url);
            }
        }

        /** amount in the currency of currencyCode, formatted for the device's locale (e.g. "€27.00"). */
        public static String formatPrice(String currencyCode, float amount) {
            java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance();
            format.setCurrency(java.util.Currency.getInstance(currencyCode));
            return format.format(amount);
        }

        /**
         * The struck-through "original" price of the yearly plan: a year of the weekly plan
         * (4.99 x 52), in the currency of currencyCode.
         */
        public static String getYearlyOriginalPrice(Context context, String currencyCode) {
            try {
                return formatPrice(currencyCode, 4.99f * 52);
            } catch (IllegalArgumentException | NullPointerException e) {
                return formatPrice("USD", 4.99f * 52);
            }
        }

        /** The hints store, telling it whether to hand its result straight back. */
        public static Intent createStoreIntent(Context context, boolean immediateResult) {
            return new Intent(context, HintsStoreActivity.class).putExtra("immediate_result", immediateResult);
        }
    }

    /** Whether the promotion screens use the card style (the promotion flavour shows its hint plans as cards). */
    public static boolean isCardStyle;

    /** Whether the promotion entry opens the event store screens instead of a promotion screen. */
    public static boolean eventStoreEnabled;
}
