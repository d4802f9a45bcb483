/*
 * Runs a store screen that offers hint packs, a weekly subscription and ad removal. initViews
 * inflates the layout, caches the price text views and binds each purchase row to a product id and
 * billing type through bindPurchaseButton. priceListener, handed out by getPriceCallback, later
 * writes fetched prices into those cached views. startLoading and hideLoadView show and hide a
 * loading overlay while starting or stopping the purchase timeout. initViews must run first: the
 * listener, the loading methods and the reward notice all fail with an exception while their views
 * are still unset.
 */
package com.norsalix.art.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonix.lib.IndexedClickListener;
import com.ixvonix.lib.PrivacyClickListener;
import com.ixvonix.lib.RewardNotifyCallback;
import com.ixvonix.lib.ConsumeTouchListener;
import com.ixvonix.lib.FontLoader;
import com.ixvonix.lib.PurchaseLoadingTimer;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.ProductDetails;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HintsStoreActivity extends BasePromotionActivity {
    /**
     * Price labels filled by priceListener; they stay null until initViews assigns them.
     */
    public TextView mRemoveAdPrice;
    public TextView mHintsPlan12Price;
    public TextView mHintsPlan50Price;
    public TextView mHintsPlanUnlimitedPrice;
    @NotNull
    public PurchaseLoadingTimer mPurchaseManager = new PurchaseLoadingTimer();
    public RewardNotifyView rewardNotifyView;
    public View loadView;
    @NotNull
    public final RewardNotifyCallback rewardDismissListener = new RewardNotifyCallback(this, 13);

    public TextView tvWeeklyPlanPrice;

    @Override
    @Nullable
    public final PriceCallback getPriceCallback() {
        return priceListener;
    }

    @NotNull
    public final PriceCallback priceListener = new PriceCallback() {
        @Override
        public final void updatePrices(@NotNull HashMap<String, ProductDetails> map) {
            KotlinIntrinsics.checkNotNullParameter(map, "map");
            for (Map.Entry<String, ProductDetails> entry : map.entrySet()) {
                String productId = entry.getKey();
                ProductDetails product = entry.getValue();
                switch (productId) {
                    case "6.99_remove_ads": {
                        TextView textView = mRemoveAdPrice;
                        // Fails with an exception when prices arrive before initViews has cached
                        // this label; the same check guards each case below.
                        if (textView == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("mRemoveAdPrice");
                            throw null;
                        }
                        // Prices are shown exactly as the product details return them, with no
                        // formatting here.
                        textView.setText(product.getPrice());
                        break;
                    }
                    case "4.99usd_week": {
                        TextView textView = tvWeeklyPlanPrice;
                        if (textView == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPrice");
                            throw null;
                        }
                        // The weekly price is the only one wrapped in the price_per_week string,
                        // with the product price as its format argument.
                        textView.setText(getString(com.coloring.games.coloring.book.paint.by.numbers.R.string.price_per_week,
                                product.getPrice()));
                        break;
                    }
                    case "1.99usd_12hints": {
                        TextView textView = mHintsPlan12Price;
                        if (textView == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("mHintsPlan12Price");
                            throw null;
                        }
                        textView.setText(product.getPrice());
                        break;
                    }
                    case "5.99usd_50hints": {
                        TextView textView = mHintsPlan50Price;
                        if (textView == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("mHintsPlan50Price");
                            throw null;
                        }
                        textView.setText(product.getPrice());
                        break;
                    }
                    case "29.99usd_unlimitedhints": {
                        TextView textView = mHintsPlanUnlimitedPrice;
                        if (textView == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("mHintsPlanUnlimitedPrice");
                            throw null;
                        }
                        textView.setText(product.getPrice());
                        break;
                    }
                }
            }
        }
    };


    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Reports every touch to the touch-detection utility before normal dispatch, whose result
        // is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts",motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    @Nullable
    public final String getScreenName() {
        return "HintsStoreActivity";
    }

    @Override
    @NotNull
    public final String getEventName() {
        return "HintStore";
    }

    @Override
    @SuppressLint({"WrongViewCast", "ClickableViewAccessibility"})
    public final void initViews() {
        setContentView(com.coloring.games.coloring.book.paint.by.numbers.R.layout.activity_hints_store);
        // The close view skips the not-null check used for the other lookups, so it may be null
        // and is wired below only when found.
        View viewById = (ImageView) findViewById(com.smaato.sdk.R.id.close);
        View hint_unlimited = findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.hint_unlimited);
        // Required views go through the not-null check as soon as they are found, before any of
        // them is cast or stored.
        KotlinIntrinsics.checkNotNullExpressionValue(hint_unlimited, "findViewById(R.id.hint_unlimited)");
        View hint_12 = findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.hint_12);
        KotlinIntrinsics.checkNotNullExpressionValue(hint_12, "findViewById(R.id.hint_12)");
        View hint_50 = findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.hint_50);
        KotlinIntrinsics.checkNotNullExpressionValue(hint_50, "findViewById(R.id.hint_50)");
        View adHint = findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.ad_hint);
        KotlinIntrinsics.checkNotNullExpressionValue(adHint, "findViewById(R.id.ad_hint)");
        View subscribeWeekly = findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.week);
        KotlinIntrinsics.checkNotNullExpressionValue(subscribeWeekly, "findViewById(R.id.week)");
        View removeAds = findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.cl_remove_ad_container);
        KotlinIntrinsics.checkNotNullExpressionValue(removeAds, "findViewById(R.id.cl_remove_ad_container)");
        View loadingView = findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.loading);
        KotlinIntrinsics.checkNotNullExpressionValue(loadingView, "findViewById(R.id.loading)");
        // Stored through setLoadView and then read back from the field, so the touch listener
        // below is set on the same overlay that startLoading and hideLoadView toggle.
        setLoadView(loadingView);
        View loadViewRef = this.loadView;
        if (loadViewRef == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
        // The overlay gets its touch listener once here, before startLoading can ever show it.
        loadViewRef.setOnTouchListener(new ConsumeTouchListener(1));
        View reward_notify = findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.reward_notify);
        KotlinIntrinsics.checkNotNullExpressionValue(reward_notify, "findViewById(R.id.reward_notify)");
        this.rewardNotifyView = (RewardNotifyView)reward_notify;
        // Price labels are searched for inside their row views, so each search covers only that
        // row's subtree.
        View weekPriceView = subscribeWeekly.findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.week_price);
        KotlinIntrinsics.checkNotNullExpressionValue(weekPriceView, "subscribe_weekly.findViewById(R.id.week_price)");
        this.tvWeeklyPlanPrice = (TextView)weekPriceView;
        View removeAdPriceView = findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.tv_remove_ad_price);
        KotlinIntrinsics.checkNotNullExpressionValue(removeAdPriceView, "findViewById(R.id.tv_remove_ad_price)");
        this.mRemoveAdPrice = (TextView)removeAdPriceView;
        View hint12PriceView = hint_12.findViewById(com.coloring.games.coloring.book.paint
                .by.numbers.R.id.hint_12_price);
        KotlinIntrinsics.checkNotNullExpressionValue(hint12PriceView, "hint_12.findViewById(R.id.hint_12_price)");
        this.mHintsPlan12Price = (TextView)hint12PriceView;
        View hint50PriceView = hint_50.findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.hint_50_price);
        KotlinIntrinsics.checkNotNullExpressionValue(hint50PriceView, "hint_50.findViewById(R.id.hint_50_price)");
        this.mHintsPlan50Price = (TextView)hint50PriceView;
        View hintUnlimitedPriceView = hint_unlimited.findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.hint_unlimited_price);
        KotlinIntrinsics.checkNotNullExpressionValue(hintUnlimitedPriceView, "hint_unlimited.findViewB\u2026.id.hint_unlimited_price)");
        this.mHintsPlanUnlimitedPrice = (TextView)hintUnlimitedPriceView;
        TextView textView;
        (textView = (TextView)findViewById(sg.bigo.ads.R.id.title)).setTypeface(FontLoader.Companion.getTypeface(this, "Exo2-Black.ttf"));
        if (viewById != null) {
            viewById.setOnClickListener(new PrivacyClickListener(this, 14));
        }
        findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.tv_privacy_policy).setOnClickListener(new PrivacyClickListener(this, 10));
        findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.tv_terms_of_service).setOnClickListener(new IndexedClickListener(this, 7));
        // Each row is bound to its product id and billing type: "subs" for the weekly subscription
        // and "inapp" for one-time products. The ids match the switch keys in priceListener, so
        // fetched prices land on the rows that buy them.
        bindPurchaseButton(subscribeWeekly, "4.99usd_week", "subs", null);
        bindPurchaseButton(removeAds, "6.99_remove_ads", "inapp", null);
        bindPurchaseButton(hint_unlimited, "29.99usd_unlimitedhints", "inapp", null);
        bindPurchaseButton(hint_50, "5.99usd_50hints", "inapp", null);
        bindPurchaseButton(hint_12, "1.99usd_12hints", "inapp", null);
        // The ad hint row is bound with no product id and no type.
        bindPurchaseButton(adHint, null, null, null);
    }

    @Override
    public final void hideLoadView() {
        View view = this.loadView;
        if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
        // Visibility 8 is View.GONE. The timeout started in startLoading is stopped here, so each
        // startLoading call pairs with a hideLoadView call to stop it.
        view.setVisibility(8);
        this.mPurchaseManager.stopTimeout();
    }

    @Override
    public final void onBackPressed() {
        // Back is routed through onBackClicked and then always finishes, without calling the
        // superclass handler.
        onBackClicked();
        finish();
    }

    public final void setLoadView(@NotNull View view) {
        // Rejects null, so once loadView is set this setter never clears it.
        KotlinIntrinsics.checkNotNullParameter(view, "<set-?>");
        this.loadView = view;
    }

    @Override
    public final void showRewardNotify(int adNotifyCount) {
        RewardNotifyView rewardNotifyView = this.rewardNotifyView;
        if (rewardNotifyView != null) {
            rewardNotifyView.setVisibility(View.VISIBLE);
            RewardNotifyView rewardNotifyView2 = this.rewardNotifyView;
            if (rewardNotifyView2 != null) {
                rewardNotifyView2.setAlpha(1.0f);
                RewardNotifyView rewardNotifyView3 = this.rewardNotifyView;
                if (rewardNotifyView3 != null) {
                    rewardNotifyView3.setNotifyCount(adNotifyCount);
                    RewardNotifyView rewardNotifyView4 = this.rewardNotifyView;
                    if (rewardNotifyView4 != null) {
                        rewardNotifyView4.playNotifyAnimation(this.rewardDismissListener);
                        return;
                    }
                    else {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    }
                }
                else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                    throw null;
                }
            }
            else {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                throw null;
            }
        }
        else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
    }

    @Override
    public final void startLoading() {
        View view = this.loadView;
        if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
        // The timer is attached to this activity before its timeout starts; hideLoadView stops it.
        this.mPurchaseManager.attach(this);
        this.mPurchaseManager.startTimeout(this);
    }
    public static final int NO_VALUE;

    static {
        NO_VALUE = 0;
    }
}
