/*
 * Shows a dialog-styled store with rows for a weekly subscription, two hint packs, unlimited
 * hints, ad-earned hints and ad removal. initViews looks up every view by resource name, so a name
 * missing from the resources leaves its field null and that row is skipped. Paid and ad-hint rows
 * go through the inherited bindPurchaseButton with their SKU and product type; close, remove-ads,
 * terms and privacy get their own click listeners. The PriceCallback from getPriceCallback writes
 * formatted prices into the matching labels. It null-checks each label, since the callback exists
 * before initViews assigns them. Back handling, SafeDK reporting and the chained task-list launch
 * on finish read the same intent extras as the yearly dialog.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.PrivacyClickListener;
import com.ixvonix.lib.ProductDetails;
import com.ixvonix.lib.ProductSkus;
import com.ixvonix.lib.RemoveAdsClickListener;
import com.ixvonix.lib.TermsClickListener;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogStylePromotionStoreActivity extends BasePromotionActivity {

    /**
     * Every view field below starts null, is filled only by initViews, and is null-checked at each
     * use.
     */
    @Nullable
    public ConstraintLayout subscriptionLayout;

    @Nullable
    public ConstraintLayout hint12Layout;

    @Nullable
    public ConstraintLayout hint50Layout;

    @Nullable
    public ConstraintLayout unlimitedHintLayout;

    @Nullable
    public ConstraintLayout hintByAdLayout;

    @Nullable
    public ConstraintLayout removeAdsLayout;

    @Nullable
    public AppCompatTextView weekPriceText;

    @Nullable
    public AppCompatTextView price12HintsText;

    @Nullable
    public AppCompatTextView price50HintsText;

    @Nullable
    public AppCompatTextView unlimitedHintsPriceText;

    @Nullable
    public AppCompatTextView removeAdPriceText;

    @Nullable
    public AppCompatImageView closeButton;

    @Nullable
    public AppCompatTextView termsOfServiceText;

    @Nullable
    public AppCompatTextView privacyPolicyText;

    @NotNull
    public final PriceCallback priceListener = map -> {
        for (Map.Entry entry : map.entrySet()) {
            String sku = (String) entry.getKey();
            ProductDetails pd = (ProductDetails) entry.getValue();
            if (KotlinIntrinsics.areEqual(sku, "4.99usd_week")) {
                TextView textView = weekPriceText;
                if (textView != null) {
                    textView.setText(getString(R.string.price_per_week, pd.getFormattedPrice()));
                }
            } else if (KotlinIntrinsics.areEqual(sku, "1.99usd_12hints")) {
                TextView textView2 = price12HintsText;
                if (textView2 != null) {
                    textView2.setText(pd.getFormattedPrice());
                }
            } else if (KotlinIntrinsics.areEqual(sku, "5.99usd_50hints")) {
                TextView textView3 = price50HintsText;
                if (textView3 != null) {
                    textView3.setText(pd.getFormattedPrice());
                }
            } else if (KotlinIntrinsics.areEqual(sku, "4.99usd_unlimitedhint") ||
                    KotlinIntrinsics.areEqual(sku, "9.99usd_unlimitedhints") ||
                    KotlinIntrinsics.areEqual(sku, "3.99usd_unlimitedhints") ||
                    KotlinIntrinsics.areEqual(sku, "6.99usd_unlimitedhints_xmas")) {
                TextView textView4 = unlimitedHintsPriceText;
                if (textView4 != null) {
                    textView4.setText(pd.getFormattedPrice());
                }
            } else if (KotlinIntrinsics.areEqual(sku, ProductSkus.Companion.getRemoveAdsSku())) {
                TextView textView5 = removeAdPriceText;
                if (textView5 != null) {
                    textView5.setText(pd.getFormattedPrice());
                }
            }

        }
    };

    @Nullable
    @Override
    public final BasePromotionActivity.PriceCallback getPriceCallback() {
        return priceListener;
    }

    @Nullable
    @Override
    public final String getFromSource() {
        Intent intent = getIntent();
        return intent != null ? intent.getStringExtra("from") : null;
    }

    @Override
    public final void onStateChanged(int activityId) {
    }

    @Override
    public final void finish() {
        // The chained launch copies every extra as in the yearly dialog, but no fade transition is
        // set here.
        super.finish();
        if (getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, new Intent(this, PaintingTaskListActivity.class).putExtras(getIntent()));
        }
    }

    @Override
    public final void initViews() {
        setContentView(R.layout.activity_dialog_style_promotion_store);
        // getIdentifier resolves the id by name at run time and returns 0 when the name is absent.
        // findViewById then finds no view, which is why every field is nullable.
        subscriptionLayout = findViewById(getResources().getIdentifier("cl_subscription", "id", getPackageName()));
        hint12Layout = findViewById(getResources().getIdentifier("cl_12_hint", "id", getPackageName()));
        hint50Layout = findViewById(getResources().getIdentifier("cl_50_hint", "id", getPackageName()));
        unlimitedHintLayout = findViewById(getResources().getIdentifier("cl_unlimited_hint", "id", getPackageName()));
        hintByAdLayout = findViewById(getResources().getIdentifier("cl_hint_by_ad", "id", getPackageName()));
        removeAdsLayout = findViewById(getResources().getIdentifier("cl_remove_ads", "id", getPackageName()));
        weekPriceText = findViewById(getResources().getIdentifier("tv_week_subscription_price", "id", getPackageName()));
        price12HintsText = findViewById(getResources().getIdentifier("tv_12_hints_price", "id", getPackageName()));
        price50HintsText = findViewById(getResources().getIdentifier("tv_50_hints_price", "id", getPackageName()));
        unlimitedHintsPriceText = findViewById(getResources().getIdentifier("tv_unlimited_hints_price", "id", getPackageName()));
        removeAdPriceText = findViewById(getResources().getIdentifier("tv_remove_ad_price", "id", getPackageName()));
        closeButton = findViewById(getResources().getIdentifier("iv_close_btn", "id", getPackageName()));
        termsOfServiceText = findViewById(getResources().getIdentifier("tv_terms_of_service", "id", getPackageName()));
        privacyPolicyText = findViewById(getResources().getIdentifier("tv_private_policy", "id", getPackageName()));

        // The local copy lets the null check and the listener call act on one read of the field.
        View closeView = closeButton;
        if (closeView != null) {
            closeView.setOnClickListener(new CloseClickListener(this, 11));
        }

        // Each paid row is bound with its SKU and product type: "subs" for the weekly plan and
        // "inapp" for hint packs. The unlimited-hint SKU is read from ProductSkus at this moment.
        if (subscriptionLayout != null) {
            bindPurchaseButton(subscriptionLayout, "4.99usd_week", "subs", null);
        }
        if (hint12Layout != null) {
            bindPurchaseButton(hint12Layout, "1.99usd_12hints", "inapp", null);
        }
        if (hint50Layout != null) {
            bindPurchaseButton(hint50Layout, "5.99usd_50hints", "inapp", null);
        }
        if (unlimitedHintLayout != null) {
            bindPurchaseButton(unlimitedHintLayout, ProductSkus.Companion.getUnlimitedHintsSku(), "inapp", null);
        }
        if (hintByAdLayout != null) {
            // The ad-earned hint row passes null for the SKU, the type and the last argument,
            // unlike the paid rows.
            bindPurchaseButton(hintByAdLayout, null, null, null);
        }
        View view = removeAdsLayout;
        if (view != null) {
            // Ad removal uses its own listener instead of bindPurchaseButton, though its price
            // label is still filled by priceListener.
            view.setOnClickListener(new RemoveAdsClickListener(this, 9));
        }
        View termsView = termsOfServiceText;
        if (termsView != null) {
            termsView.setOnClickListener(new TermsClickListener(this, 12));
        }
        View privacyView = privacyPolicyText;
        if (privacyView != null) {
            privacyView.setOnClickListener(new PrivacyClickListener(this, 10));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Zero for both animation resources means leaving this screen has no transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored only when the disable_back extra is true; an absent extra allows it.
        if (!(getIntent().getBooleanExtra("disable_back", false))) {
            super.onBackPressed();
        }
    }

    @NotNull
    @Override
    public final String getScreenName() {
        return "ChristmasPage";
    }

    /**
     * Same reporting launch as the yearly dialog: log, skip a null intent, report under "bolts",
     * start.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Touches are reported first, then handled by the default dispatch, whose result is
        // returned.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

}
