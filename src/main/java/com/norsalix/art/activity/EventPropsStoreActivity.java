/*
 * Builds and runs an in-app store screen for event promotions. onCreate inflates the layout,
 * checks that every required child view exists, keeps the ones it needs in a binding, and throws
 * with the missing view's resource name if any is absent. initViews then uses that binding to set
 * click listeners, register two in-app purchases, style the tip text and show the yearly discount
 * plan first. selectPlan switches the month and year plan cards between their normal and selected
 * variants and updates the subscribe texts. It reads renewalDescriptionView, the two price fields
 * and inHalloweenInterval, and stores the chosen plan in currentPlan.
 */
package com.norsalix.art.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.ActivityEventPropsStoreBinding;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.EventPropsStoreClickListener;
import com.ixvonix.lib.EventPropsStoreFactoryProducer;
import com.ixvonix.lib.EventPropsStoreFactoryProvider;
import com.ixvonix.lib.EventPropsStoreViewModel;
import com.ixvonix.lib.LayoutIds;
import com.ixvonix.lib.PlanMonthBinding;
import com.ixvonix.lib.PlanOptionBinding;
import com.ixvonix.lib.PreferenceUtil;
import com.ixvonix.lib.PromoProducts;
import com.ixvonix.lib.StoreViewModel;
import com.ixvonix.lib.StringRes;
import com.ixvonix.lib.SubscriptionPlan;
import com.ixvonix.lib.ViewIds;
import com.ixvonix.lib.ViewModelProducer;
import com.norsalix.art.model.HalloweenActivityInterval;
import com.norsalix.art.view.HalloweenPromotionStoreHintsPlanView;
import com.norsalix.art.view.RobotoBlackTextView;
import com.norsalix.art.view.RobotoMediumTextView;
import com.norsalix.art.view.RobotoTextView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

/**
 * The month and year plan cards are included layouts that share child ids such as tv_price_normal
 * and tv_title_selected, which triggers the duplicate-id lint check suppressed here.
 */
@SuppressLint({"DuplicateIncludedIds"})
public final class EventPropsStoreActivity extends StoreBaseActivity {
    // Not read anywhere in this class.
    public static final int DEFAULT_VALUE = 0;
    // Assigned only at the end of onCreate, once every required view has been found; all later
    // methods dereference it without null checks.
    public ActivityEventPropsStoreBinding binding;
    // Obtained in initViews from a plain ViewModelProvider, separately from the lazily created
    // EventPropsStoreViewModel below.
    public StoreViewModel storeViewModel;
    // Stays null unless the renewal description config flag is on and the id resolves at runtime;
    // selectPlan skips renewal text updates while it is null.
    public AppCompatTextView renewalDescriptionView;
    public SubscriptionPlan currentPlan;
    // Evaluated once, when the activity is constructed, so an interval boundary crossed while the
    // screen is open does not change how plan cards are shown.
    public final boolean inHalloweenInterval = HalloweenActivityInterval.Companion.isInHalloweenIAPInterval();
    // Follows the androidx ViewModelLazy argument order: the class to create, then a store
    // producer, a factory producer and an extras producer. The view model is created on first
    // access, not at construction.
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventPropsStoreViewModel.class),
            new ViewModelProducer(this, 0), new EventPropsStoreFactoryProducer(this), new ViewModelProducer(this, 1));
    // Empty until set elsewhere; selectPlan substitutes a fixed fallback price while a price
    // string is empty.
    public String monthlyPrice = "";
    public String yearlyPrice = "";
    // The same instance is returned on every call to getViewModelFactory.
    public final EventPropsStoreFactoryProvider viewModelFactory = new EventPropsStoreFactoryProvider(this, 0);

    @Override
    public final EventPropsStoreFactoryProvider getViewModelFactory() {
        return this.viewModelFactory;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Inflated without a parent, so root is the top-level view passed to setContentView below.
        View root = this.getLayoutInflater().inflate(LayoutIds.activity_event_props_store, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // Every required child view is looked up in turn; the first missing one is reported by its id
        int id = ViewIds.cl_subscribe_button;
        // Each missing top-level view breaks out of this block with id still holding that view's
        // id, and the code after the block reports it. Views that are checked but not stored only
        // have to exist.
        lookup:
        {
            ShimmerFrameLayout clSubscribeButton = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
            if (clSubscribeButton == null) break lookup;
            id = ViewIds.coupons_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.coupons_plan10;
            HalloweenPromotionStoreHintsPlanView couponsPlan10 = (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(root, id);
            if (couponsPlan10 == null) break lookup;
            id = ViewIds.coupons_plan3;
            HalloweenPromotionStoreHintsPlanView couponsPlan3 = (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(root, id);
            if (couponsPlan3 == null) break lookup;
            id = ViewIds.coupons_plan50;
            HalloweenPromotionStoreHintsPlanView couponsPlan50 = (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(root, id);
            if (couponsPlan50 == null) break lookup;
            id = ViewIds.hint_animation;
            View hintAnimation = ViewBindings.findChildViewById(root, id);
            if (hintAnimation == null) break lookup;
            RelativeLayout hintAnimationLayout = (RelativeLayout) hintAnimation;
            int hintId = ViewIds.light;
            // The condition short-circuits. If the light view is missing, hintId is still
            // ViewIds.light. If light exists, the inline assignment changes hintId to
            // tv_hint_count before the second lookup, so the exception names whichever of the two
            // was checked last.
            if ((ImageView) ViewBindings.findChildViewById(hintAnimation, hintId) == null
                    || (AppCompatTextView) ViewBindings.findChildViewById(hintAnimation, hintId = ViewIds.tv_hint_count) == null) {
                // The name is resolved from the hint animation's resources because that view's own
                // children were searched, not root.
                String resourceName = hintAnimation.getResources().getResourceName(hintId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            id = ViewIds.hint_plan100;
            HalloweenPromotionStoreHintsPlanView hintPlan100 = (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(root, id);
            if (hintPlan100 == null) break lookup;
            id = ViewIds.hint_plan12;
            HalloweenPromotionStoreHintsPlanView hintPlan12 = (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(root, id);
            if (hintPlan12 == null) break lookup;
            id = ViewIds.hint_planX;
            HalloweenPromotionStoreHintsPlanView hintPlanX = (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(root, id);
            if (hintPlanX == null) break lookup;
            id = ViewIds.hints_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.icon_remove_all_ads;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.icon_unlock_all_event_images;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.iv_close_btn;
            AppCompatImageView ivCloseBtn = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (ivCloseBtn == null) break lookup;
            id = ViewIds.iv_coupons_icon;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.iv_discount90;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.iv_hint_icon;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.iv_remove_watermark;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.iv_subscribe_renewal_description;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.iv_super_deals;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            // The card's children are searched inside the card rather than from root, because the
            // year card reuses the same child ids.
            id = ViewIds.layout_plan_month;
            View planMonth = ViewBindings.findChildViewById(root, id);
            if (planMonth == null) break lookup;
            int monthId = ViewIds.cl_month_normal;
            // Stays null if any child lookup in the block below fails; monthId then holds the id
            // that failed and is reported.
            PlanMonthBinding layoutPlanMonth = null;
            month:
            {
                ConstraintLayout clMonthNormal = (ConstraintLayout) ViewBindings.findChildViewById(planMonth, monthId);
                if (clMonthNormal == null) break month;
                monthId = ViewIds.cl_month_selected;
                ConstraintLayout clMonthSelected = (ConstraintLayout) ViewBindings.findChildViewById(planMonth, monthId);
                if (clMonthSelected == null) break month;
                monthId = ViewIds.tv_price_normal;
                AppCompatTextView monthPriceNormal = (AppCompatTextView) ViewBindings.findChildViewById(planMonth, monthId);
                if (monthPriceNormal == null) break month;
                monthId = ViewIds.tv_price_selected;
                RobotoMediumTextView monthPriceSelected = (RobotoMediumTextView) ViewBindings.findChildViewById(planMonth, monthId);
                if (monthPriceSelected == null) break month;
                monthId = ViewIds.tv_title_normal;
                AppCompatTextView monthTitleNormal = (AppCompatTextView) ViewBindings.findChildViewById(planMonth, monthId);
                if (monthTitleNormal == null) break month;
                monthId = ViewIds.tv_title_selected;
                RobotoMediumTextView monthTitleSelected = (RobotoMediumTextView) ViewBindings.findChildViewById(planMonth, monthId);
                if (monthTitleSelected == null) break month;
                // Built only when all six children are present, so a non-null layoutPlanMonth
                // means a complete card.
                layoutPlanMonth = new PlanMonthBinding((ConstraintLayout) planMonth,
                        clMonthNormal, clMonthSelected, monthPriceNormal, monthPriceSelected,
                        monthTitleNormal, monthTitleSelected);
            }
            if (layoutPlanMonth == null) {
                String resourceName = planMonth.getResources().getResourceName(monthId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            id = ViewIds.layout_plan_year;
            View planYear = ViewBindings.findChildViewById(root, id);
            if (planYear == null) break lookup;
            int yearId = ViewIds.cl_year_normal;
            // Works the same way as the month card, with two extra original-price views; yearId
            // names the first missing child.
            PlanOptionBinding layoutPlanYear = null;
            year:
            {
                ConstraintLayout clYearNormal = (ConstraintLayout) ViewBindings.findChildViewById(planYear, yearId);
                if (clYearNormal == null) break year;
                yearId = ViewIds.cl_year_selected;
                ConstraintLayout clYearSelected = (ConstraintLayout) ViewBindings.findChildViewById(planYear, yearId);
                if (clYearSelected == null) break year;
                yearId = ViewIds.tv_original_price_normal;
                AppCompatTextView yearOriginalPriceNormal = (AppCompatTextView) ViewBindings.findChildViewById(planYear, yearId);
                if (yearOriginalPriceNormal == null) break year;
                yearId = ViewIds.tv_original_price_selected;
                AppCompatTextView yearOriginalPriceSelected = (AppCompatTextView) ViewBindings.findChildViewById(planYear, yearId);
                if (yearOriginalPriceSelected == null) break year;
                yearId = ViewIds.tv_price_normal;
                AppCompatTextView yearPriceNormal = (AppCompatTextView) ViewBindings.findChildViewById(planYear, yearId);
                if (yearPriceNormal == null) break year;
                yearId = ViewIds.tv_price_selected;
                RobotoMediumTextView yearPriceSelected = (RobotoMediumTextView) ViewBindings.findChildViewById(planYear, yearId);
                if (yearPriceSelected == null) break year;
                yearId = ViewIds.tv_title_normal;
                AppCompatTextView yearTitleNormal = (AppCompatTextView) ViewBindings.findChildViewById(planYear, yearId);
                if (yearTitleNormal == null) break year;
                yearId = ViewIds.tv_title_selected;
                RobotoMediumTextView yearTitleSelected = (RobotoMediumTextView) ViewBindings.findChildViewById(planYear, yearId);
                if (yearTitleSelected == null) break year;
                // the last argument selects the layout variant of the shared plan binding
                layoutPlanYear = new PlanOptionBinding((ConstraintLayout) planYear,
                        clYearNormal, clYearSelected, yearOriginalPriceNormal, yearOriginalPriceSelected,
                        yearPriceNormal, yearPriceSelected, yearTitleNormal, yearTitleSelected, 8);
            }
            if (layoutPlanYear == null) {
                String resourceName = planYear.getResources().getResourceName(yearId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            id = ViewIds.loading;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.plan_btn_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.tv_coupons_title;
            if ((RobotoBlackTextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.tv_discount_tips;
            RobotoTextView tvDiscountTips = (RobotoTextView) ViewBindings.findChildViewById(root, id);
            if (tvDiscountTips == null) break lookup;
            id = ViewIds.tv_hint_title;
            if ((RobotoBlackTextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.tv_privacy_policy;
            AppCompatTextView tvPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvPrivacyPolicy == null) break lookup;
            id = ViewIds.tv_remove_ad;
            if ((RobotoTextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.tv_remove_all_ads_price;
            RobotoMediumTextView tvRemoveAllAdsPrice = (RobotoMediumTextView) ViewBindings.findChildViewById(root, id);
            if (tvRemoveAllAdsPrice == null) break lookup;
            id = ViewIds.tv_remove_watermark;
            if ((RobotoTextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.tv_subscribe_button_text;
            RobotoMediumTextView tvSubscribeButtonText = (RobotoMediumTextView) ViewBindings.findChildViewById(root, id);
            if (tvSubscribeButtonText == null) break lookup;
            id = ViewIds.tv_subscribe_description;
            AppCompatTextView tvSubscribeDescription = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvSubscribeDescription == null) break lookup;
            id = ViewIds.tv_super_title;
            if ((RobotoBlackTextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.tv_terms_of_service;
            AppCompatTextView tvTermsOfService = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvTermsOfService == null) break lookup;
            id = ViewIds.tv_top_title;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.tv_unlimited_hints;
            if ((RobotoTextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.tv_unlock_all_event_images;
            RobotoMediumTextView tvUnlockAllEventImages = (RobotoMediumTextView) ViewBindings.findChildViewById(root, id);
            if (tvUnlockAllEventImages == null) break lookup;
            id = ViewIds.tv_unlock_image;
            if ((RobotoTextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.view_card_event_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.view_remove_all_ad;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.view_remove_all_ads;
            ConstraintLayout viewRemoveAllAds = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (viewRemoveAllAds == null) break lookup;
            id = ViewIds.view_remove_watermark;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.view_store_tips;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.view_unlimited_hints;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = ViewIds.view_unlock_all_event_images;
            ConstraintLayout viewUnlockAllEventImages = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (viewUnlockAllEventImages == null) break lookup;
            id = ViewIds.view_unlock_all_images;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            // Only the views the rest of the class uses are passed in. The root becomes the
            // binding's root, which initViews later searches for the renewal description view.
            this.binding = new ActivityEventPropsStoreBinding(rootLayout, clSubscribeButton, couponsPlan10, couponsPlan3,
                    couponsPlan50, hintPlan100, hintPlan12, hintPlanX, ivCloseBtn, layoutPlanMonth, layoutPlanYear,
                    tvDiscountTips, tvPrivacyPolicy, tvRemoveAllAdsPrice, tvSubscribeButtonText, tvSubscribeDescription,
                    tvTermsOfService, tvUnlockAllEventImages, viewRemoveAllAds, viewUnlockAllEventImages);
            // The content view and binding are set before super.onCreate runs, so binding is
            // already non-null by then.
            this.setContentView(rootLayout);
            super.onCreate(savedInstanceState);
            return;
        }
        // Reached only through a break from the lookup block. For example, if iv_close_btn is
        // missing, id equals ViewIds.iv_close_btn and its resource name goes into the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // Scoped to this activity, so a configuration change returns the same StoreViewModel
        // instance.
        this.storeViewModel = (StoreViewModel) new ViewModelProvider(this).get(StoreViewModel.class);
        String origText = this.getResources().getString(StringRes.props_store_tips_text);
        String color_to_replace = this.getResources().getString(StringRes.event_pros_store_tips_text_color);
        // Swaps the literal colour code in the tip HTML for a colour string from resources. The
        // replace is case-sensitive (the last argument is false), so a differently cased code in
        // the source text would stay unchanged.
        String textToShow = kotlin.text.StringsKt.replace(origText, "#FFC85B", color_to_replace, false);
        // Legacy mode keeps the HTML colour markup from the tip text, so the replaced colour is
        // applied when the spanned text is shown.
        this.binding.tvDiscountTips.setText(HtmlCompat.fromHtml(textToShow, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The integer selects an action inside the shared listener. In this method codes 0 to 11
        // are each used exactly once, each on a different view.
        this.binding.ivCloseBtn.setOnClickListener(new EventPropsStoreClickListener(this, 0));
        if(AppConfig.isRenewalDescriptionEnabled()) {
            Resources resources = this.getResources();
            // getIdentifier returns 0 when no id with that name exists, so a missing view leaves
            // renewalDescriptionView null instead of throwing.
            int id = resources.getIdentifier("iv_subscribe_renewal_description", "id", this.getPackageName());
            if(id != 0) {
                this.renewalDescriptionView = (AppCompatTextView)this.binding.root.findViewById(id);
            }
        }

        // The year card's click handler is set on getRootView(), while the month card's is set on
        // its root field.
        this.binding.layoutPlanYear.getRootView().setOnClickListener(new EventPropsStoreClickListener(this, 3));
        ((ConstraintLayout)this.binding.layoutPlanMonth.root).setOnClickListener(new EventPropsStoreClickListener(this, 4));
        // Only the text is set here; selectPlan then controls whether the description is visible,
        // gone or invisible.
        this.binding.tvSubscribeDescription.setText(this.getString(StringRes.christmas_promotion_store_btn_subscribe_year_large));
        // Sets the starting visibility of both cards and the button text, and assigns currentPlan
        // before any listener can fire.
        this.selectPlan(SubscriptionPlan.YEARLY_DISCOUNT);
        this.binding.clSubscribeButton.setOnClickListener(new EventPropsStoreClickListener(this, 5));
        // Registers purchasable in-app products through the base class. The hintPlanX product id
        // is read from PromoProducts at this point instead of being fixed in the call.
        this.setupPurchase(this.binding.viewRemoveAllAds, "6.99_remove_ads", "inapp", null);
        String promoPriceProductId = PromoProducts.getPromoPriceProductId();
        this.setupPurchase(this.binding.hintPlanX, promoPriceProductId, "inapp", null);
        this.binding.viewUnlockAllEventImages.setOnClickListener(new EventPropsStoreClickListener(this, 6));
        this.binding.hintPlan12.setOnClickListener(new EventPropsStoreClickListener(this, 7));
        this.binding.hintPlan100.setOnClickListener(new EventPropsStoreClickListener(this, 8));
        this.binding.couponsPlan3.setOnClickListener(new EventPropsStoreClickListener(this, 9));
        this.binding.couponsPlan10.setOnClickListener(new EventPropsStoreClickListener(this, 10));
        this.binding.couponsPlan50.setOnClickListener(new EventPropsStoreClickListener(this, 11));
        this.binding.tvTermsOfService.setOnClickListener(new EventPropsStoreClickListener(this, 1));
        this.binding.tvPrivacyPolicy.setOnClickListener(new EventPropsStoreClickListener(this, 2));
        // Written every time initViews runs, not only on the first showing.
        PreferenceUtil.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true);
    }

    @Override
    public final void onPlanTypeChanged(int planType) {
    }

    // Chooses a branch by the plan's enum ordinal, not by named constants. Ordinals 3 and 5
    // highlight the month card, and 4, 6, 7, 8 and 10 highlight the year card. Any other plan
    // leaves visibility and texts as they were but is still stored in currentPlan.
    public final void selectPlan(SubscriptionPlan plan) {
        switch(plan.ordinal()) {
            case 3: 
            // Visibility values are the platform constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is
            // GONE. The month card shows its selected variant. Both year variants are hidden
            // during the Halloween interval; otherwise the year card shows its normal variant.
            case 5: 
                ((ConstraintLayout)this.binding.layoutPlanYear.normalLayout).setVisibility((this.inHalloweenInterval ? 4 : 0));
                ((ConstraintLayout)this.binding.layoutPlanYear.selectedLayout).setVisibility(4);
                ((ConstraintLayout)this.binding.layoutPlanMonth.normalLayout).setVisibility(4);
                ((ConstraintLayout)this.binding.layoutPlanMonth.selectedLayout).setVisibility(0);
                String string = this.getString(StringRes.christmas_promotion_btn_subscribe);
                this.binding.tvSubscribeButtonText.setText(string);
                // All-caps is set only in this branch; the year branch does not reset it.
                this.binding.tvSubscribeButtonText.setAllCaps(true);
                // When hideSubscribeDescription is false the description becomes INVISIBLE instead
                // of GONE, so it keeps its space in the layout.
                this.binding.tvSubscribeDescription.setVisibility((StoreBaseActivity.hideSubscribeDescription ? 8 : 4));
                if(this.renewalDescriptionView != null) {
                    TextView view = this.renewalDescriptionView;
                    String price = this.monthlyPrice;
                    // With monthlyPrice still empty, the text is formatted with the "$9.99"
                    // fallback, giving the compliant monthly description for that price.
                    if(price.length() == 0) {
                        price = "$9.99";
                    }

                    Object[] formatArgs = new Object[]{price};
                    view.setText(this.getString(StringRes.subscription_monthly_price_description_compliant, formatArgs));
                }
                break;
            
            case 4: 
            case 6: 
            case 7: 
            case 8: 
            // Mirrors the first branch: the year card shows its selected variant (hidden during
            // the Halloween interval) and the month card shows its normal variant.
            case 10: 
                ((ConstraintLayout)this.binding.layoutPlanYear.normalLayout).setVisibility(4);
                ((ConstraintLayout)this.binding.layoutPlanYear.selectedLayout).setVisibility((this.inHalloweenInterval ? 4 : 0));
                ((ConstraintLayout)this.binding.layoutPlanMonth.normalLayout).setVisibility(0);
                ((ConstraintLayout)this.binding.layoutPlanMonth.selectedLayout).setVisibility(4);
                // The runtime config value chooses between the short button label and the
                // year-specific label.
                String text = ((Boolean) AppConfig.useShortSubscribeText.getValue() ? this.getString(StringRes.christmas_promotion_btn_subscribe) : this.getString(StringRes.christmas_promotion_store_btn_subscribe_year));
                this.binding.tvSubscribeButtonText.setText(text);
                this.binding.tvSubscribeDescription.setVisibility(0);
                if(this.renewalDescriptionView != null) {
                    TextView view1 = this.renewalDescriptionView;
                    String price1 = this.yearlyPrice;
                    if(price1.length() == 0) {
                        // Used while yearlyPrice is empty, just as the monthly branch falls back
                        // to its own default.
                        price1 = "$59.99";
                    }

                    Object[] formatArgs1 = new Object[]{price1};
                    view1.setText(this.getString(StringRes.subscription_yearly_description_compliant, formatArgs1));
                }
                break;
            
            default: 
                break;
        }

        // Both cards are remeasured after visibility changes, including when no branch matched.
        this.binding.layoutPlanYear.getRootView().requestLayout();
        ((ConstraintLayout)this.binding.layoutPlanMonth.root).requestLayout();
        // Stored after the views are updated, so currentPlan always matches the last plan passed
        // in, even one that changed nothing.
        this.currentPlan = plan;
    }

    @Override
    public final String getStoreTag() {
        // Returns no tag to the base class.
        return null;
    }

    @Override
    public final String getStoreName() {
        // Returns an empty name.
        return "";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The touch is reported to the analytics utility under a fixed tag first; the event is
        // then dispatched normally and its result returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
