/*
 * Builds the promotion store from its layout in initViews, keeps handles to every price label, and
 * wires the plan cards, the subscribe and close buttons, and the one-off products. Prices reach
 * the screen through priceListener. It converts the store's product map into SkuDetail entries and
 * passes them to a MultiCallback, which fills the labels. selectPlan records the chosen plan and
 * swaps each normal/selected label pair. It needs the views that initViews finds, so initViews
 * must run first. initViews ends by preselecting the yearly plan, so the subscribe button has a
 * plan before any tap.
 */
package com.norsalix.art.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.LazyCreators;
import com.ixvonix.lib.LazyValue3;
import com.ixvonix.lib.MultiCallback;
import com.ixvonix.lib.ProductDetails;
import com.ixvonix.lib.SkuDetail;
import com.ixvonix.lib.SubscriptionPlan;
import com.ixvonix.lib.SwitchTask;

import java.util.HashMap;
import java.util.Map;

/**
 * The promotion store: weekly, monthly and yearly plans (each shown in a normal and a selected
 * style, with the original and the per-day price where the store gives one), hint packs and ad
 * removal. The store's prices are filled in by {@link MultiCallback#onSkuDetailsLoaded}; the
 * subscribe button buys the selected plan.
 */
public final class HalloweenPromotionStoreActivity extends HintsStoreBaseActivity {
    public static final int REQUEST_CODE = 1003;

    /** The screen's billing model, made when first read (SwitchTask branch 13). */
    public final LazyValue3 billingLazy = LazyCreators.lazy(new SwitchTask(this, 13));
    /** Whether purchases here count as promotion purchases. */
    public boolean promotionFlag = true;

    /**
     * Set only by selectPlan. The subscribe button buys its sku, and the preselection at the end
     * of initViews keeps it non-null once the screen is built.
     */
    public SubscriptionPlan mSelectedPlan;
    public String mPlanDescription = "";
    /**
     * While this is empty, selecting the yearly plan leaves the subscription description text as
     * it was. mMonthlyPriceText plays the same role for the monthly plan.
     */
    public String mYearlyPriceText = "";
    public String mMonthlyPriceText = "";

    /**
     * Each price comes as a Normal/Selected pair. selectPlan shows exactly one view of a pair,
     * depending on whether that pair's plan is selected.
     */
    public TextView tvWeeklyPlanPriceNormal;
    public TextView tvWeeklyPlanPriceSelected;
    public TextView tvMonthlyPlanPriceNormal;
    public TextView tvMonthlyPlanPriceSelected;
    public TextView tvMonthlyOriginalPriceNormal;
    public TextView tvMonthlyOriginalPriceSelected;
    public TextView tvMonthlyPerDayPriceNormal;
    public TextView tvMonthlyPerDayPriceSelected;
    public TextView tvYearlyPlanPriceNormal;
    public TextView tvYearlyPlanPriceSelected;
    public TextView tvYearlyOriginalPriceNormal;
    public TextView tvYearlyOriginalPriceSelected;
    public TextView tvYearlyRegularPriceNormal;
    public TextView tvYearlyRegularPriceSelected;
    public TextView tvYearlyPerDayPriceNormal;
    public TextView tvYearlyPerDayPriceSelected;
    public TextView tvXmasYearlyPriceNormal;
    public TextView tvXmasYearlyPriceSelected;
    public TextView tvPlanDescription;
    public TextView tvSubscriptionDescription;
    public TextView tvRemoveAdsPrice;
    public TextView mHintsPlan12Price;
    public TextView mHintsPlan50Price;
    public TextView mHintsPlanUnlimitedPrice;
    public TextView mHintsPlanUnlimitedOriginalPrice;

    /**
     * Plan card containers. Their selected state follows the chosen plan, and tapping one calls
     * selectPlan.
     */
    private View weeklyPlan;
    private View monthlyPlan;
    private View yearlyPlan;

    /**
     * Each entry is rebuilt as a SkuDetail from its price text, micros and currency code, under
     * the same product id. An empty map yields an empty detail map, which is still passed on.
     */
    private final PriceCallback priceListener = new PriceCallback() {
        @Override
        public void updatePrices(HashMap<String, ProductDetails> map) {
            HashMap<String, SkuDetail> details = new HashMap<>();
            for (Map.Entry<String, ProductDetails> entry : map.entrySet()) {
                ProductDetails product = entry.getValue();
                details.put(entry.getKey(), new SkuDetail(product.getPrice(), product.getPriceMicros(), product.getCurrencyCode()));
            }
            // A new MultiCallback is made for every update rather than kept between calls.
            new MultiCallback(HalloweenPromotionStoreActivity.this, 0).onSkuDetailsLoaded(details);
        }
    };

    @Override
    public PriceCallback getPriceCallback() {
        // Returns the same listener instance on every call, so repeated registrations share one
        // converter.
        return priceListener;
    }

    @Override
    public String getScreenName() {
        return "HalloweenPromotionStoreActivity";
    }

    @Override
    public String getEventName() {
        return "HalloweenPromotionStore";
    }

    /** The format of the plan description under the plans: the yearly price per year. */
    public int getDescriptionFormatRes() {
        // The same string resource selectPlan uses for the yearly description.
        return R.string.subscription_yearly_description_compliant;
    }

    /** The amount in the activity's locale with the currency code's symbol. */
    public static String formatPrice(HalloweenPromotionStoreActivity activity, String currencyCode, float amount) {
        return PromotionIntents.formatPrice(currencyCode, amount);
    }

    @Override
    public void initViews() {
        // Must come before the lookups below, because findViewById searches the layout set here.
        setContentView(R.layout.activity_halloween_promotion_store);
        weeklyPlan = findViewById(R.id.plan_weekly);
        monthlyPlan = findViewById(R.id.plan_monthly);
        yearlyPlan = findViewById(R.id.plan_yearly);
        tvWeeklyPlanPriceNormal = findViewById(R.id.tv_weekly_price_normal);
        tvWeeklyPlanPriceSelected = findViewById(R.id.tv_weekly_price_selected);
        tvMonthlyPlanPriceNormal = findViewById(R.id.tv_monthly_price_normal);
        tvMonthlyPlanPriceSelected = findViewById(R.id.tv_monthly_price_selected);
        tvMonthlyOriginalPriceNormal = findViewById(R.id.tv_monthly_original_price_normal);
        tvMonthlyOriginalPriceSelected = findViewById(R.id.tv_monthly_original_price_selected);
        tvMonthlyPerDayPriceNormal = findViewById(R.id.tv_monthly_per_day_price_normal);
        tvMonthlyPerDayPriceSelected = findViewById(R.id.tv_monthly_per_day_price_selected);
        tvYearlyPlanPriceNormal = findViewById(R.id.tv_yearly_price_normal);
        tvYearlyPlanPriceSelected = findViewById(R.id.tv_yearly_price_selected);
        tvYearlyOriginalPriceNormal = findViewById(R.id.tv_yearly_original_price_normal);
        tvYearlyOriginalPriceSelected = findViewById(R.id.tv_yearly_original_price_selected);
        tvYearlyRegularPriceNormal = findViewById(R.id.tv_yearly_regular_price_normal);
        tvYearlyRegularPriceSelected = findViewById(R.id.tv_yearly_regular_price_selected);
        tvYearlyPerDayPriceNormal = findViewById(R.id.tv_yearly_per_day_price_normal);
        tvYearlyPerDayPriceSelected = findViewById(R.id.tv_yearly_per_day_price_selected);
        tvXmasYearlyPriceNormal = findViewById(R.id.tv_xmas_yearly_price_normal);
        tvXmasYearlyPriceSelected = findViewById(R.id.tv_xmas_yearly_price_selected);
        tvPlanDescription = findViewById(R.id.tv_plan_description);
        tvSubscriptionDescription = findViewById(R.id.tv_subscription_description);
        tvRemoveAdsPrice = findViewById(R.id.tv_remove_ad_price);
        mHintsPlan12Price = findViewById(R.id.hint_12_price);
        mHintsPlan50Price = findViewById(R.id.hint_50_price);
        mHintsPlanUnlimitedPrice = findViewById(R.id.hint_unlimited_price);
        mHintsPlanUnlimitedOriginalPrice = findViewById(R.id.hint_unlimited_original_price);
        // The base class's loading overlay, which watchHintAd shows and refreshState hides.
        loadView = findViewById(R.id.loading);
        // Original prices are shown struck through.
        for (TextView original : new TextView[]{tvMonthlyOriginalPriceNormal, tvMonthlyOriginalPriceSelected,
                tvYearlyOriginalPriceNormal, tvYearlyOriginalPriceSelected, mHintsPlanUnlimitedOriginalPrice}) {
            // ORs in the strike-through flag, so the label's other paint flags stay set.
            original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        weeklyPlan.setOnClickListener(v -> selectPlan(SubscriptionPlan.WEEKLY));
        // discountEnabled is read at tap time, not when the listener is made, so a later change
        // applies to the next tap.
        monthlyPlan.setOnClickListener(v -> selectPlan(discountEnabled ? SubscriptionPlan.MONTHLY_DISCOUNT : SubscriptionPlan.MONTHLY));
        yearlyPlan.setOnClickListener(v -> selectPlan(discountEnabled ? SubscriptionPlan.YEARLY_DISCOUNT : SubscriptionPlan.YEARLY));
        // Buys whichever plan selectPlan last recorded.
        findViewById(R.id.tv_subscribe).setOnClickListener(v -> doBuy(mSelectedPlan.sku));
        findViewById(R.id.iv_close).setOnClickListener(v -> onBackPressed());
        // One-off products bought by product id with the "inapp" type. Each container starts its
        // own purchase without going through the selected plan.
        bindPurchaseButton(findViewById(R.id.cl_remove_ad_container), "6.99_remove_ads", "inapp", null);
        bindPurchaseButton(findViewById(R.id.hint_12), "1.99usd_12hints", "inapp", null);
        bindPurchaseButton(findViewById(R.id.hint_50), "5.99usd_50hints", "inapp", null);
        bindPurchaseButton(findViewById(R.id.hint_unlimited), "29.99usd_unlimitedhints", "inapp", null);
        // Preselects the yearly plan (the discounted one when discounts are on). This sets
        // mSelectedPlan and the initial card styles.
        selectPlan(discountEnabled ? SubscriptionPlan.YEARLY_DISCOUNT : SubscriptionPlan.YEARLY);
    }

    /** Shows plan in its selected style, the others in their normal style. */
    public void selectPlan(SubscriptionPlan plan) {
        mSelectedPlan = plan;
        // The plan kind comes from substrings of the sku. For example, a sku containing "year" but
        // not "week" or "month" shows only the yearly pairs in selected style. A sku containing
        // none of the three leaves every plan in its normal style.
        boolean weekly = plan.sku.contains("week");
        boolean monthly = plan.sku.contains("month");
        boolean yearly = plan.sku.contains("year");
        setSelected(weekly, tvWeeklyPlanPriceNormal, tvWeeklyPlanPriceSelected);
        setSelected(monthly, tvMonthlyPlanPriceNormal, tvMonthlyPlanPriceSelected);
        setSelected(monthly, tvMonthlyOriginalPriceNormal, tvMonthlyOriginalPriceSelected);
        setSelected(yearly, tvYearlyPlanPriceNormal, tvYearlyPlanPriceSelected);
        setSelected(yearly, tvYearlyOriginalPriceNormal, tvYearlyOriginalPriceSelected);
        setSelected(yearly, tvYearlyRegularPriceNormal, tvYearlyRegularPriceSelected);
        weeklyPlan.setSelected(weekly);
        monthlyPlan.setSelected(monthly);
        yearlyPlan.setSelected(yearly);
        // The yearly check comes first. When the matching price text is still empty, neither
        // branch runs and the description keeps its previous text.
        if (yearly && mYearlyPriceText.length() > 0) {
            tvSubscriptionDescription.setText(getString(R.string.subscription_yearly_description_compliant, mYearlyPriceText));
        } else if (monthly && mMonthlyPriceText.length() > 0) {
            tvSubscriptionDescription.setText(getString(R.string.subscription_monthly_price_description_compliant, mMonthlyPriceText));
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view of a pair takes no space in the layout.
     */
    private static void setSelected(boolean selected, TextView normal, TextView selectedView) {
        normal.setVisibility(selected ? View.GONE : View.VISIBLE);
        selectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Runs the base class's back handling hook, then finishes directly instead of using the
        // superclass's onBackPressed.
        onBackClicked();
        finish();
    }
}
