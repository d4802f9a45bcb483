/*
 * Gives the event props store screen's code direct references to its views, so it never looks them
 * up itself. The constructor stores each argument in the final field of the same name, and getRoot
 * hands back the top ConstraintLayout. Nothing here checks the arguments, so whoever builds the
 * binding must pass views from one inflated layout; a null argument simply stays null in its
 * field. Two fields are nested bindings rather than views, so the plan layouts' own views are
 * reached through them.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** The bound event props store screen: the views its code reads. */
public final class ActivityEventPropsStoreBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Despite its prefix, the subscribe button is a ShimmerFrameLayout from the Facebook shimmer
     * library, not a ConstraintLayout, so its shimmer effect is driven through this field.
     */
    public final ShimmerFrameLayout clSubscribeButton;
    /**
     * The three coupon views and the three hint views are typed as plain View, so callers get only
     * View methods such as visibility without casting.
     */
    public final View couponsPlan10;
    public final View couponsPlan3;
    public final View couponsPlan50;
    public final View hintPlan100;
    public final View hintPlan12;
    public final View hintPlanX;
    public final AppCompatImageView ivCloseBtn;
    /**
     * The month plan and the year plan use different binding types, so code that treats both plans
     * alike cannot share one field type.
     */
    public final PlanMonthBinding layoutPlanMonth;
    public final PlanOptionBinding layoutPlanYear;
    public final TextView tvDiscountTips;
    public final TextView tvPrivacyPolicy;
    public final TextView tvRemoveAllAdsPrice;
    public final TextView tvSubscribeButtonText;
    public final TextView tvSubscribeDescription;
    public final TextView tvTermsOfService;
    public final TextView tvUnlockAllEventImages;
    public final ConstraintLayout viewRemoveAllAds;
    public final ConstraintLayout viewUnlockAllEventImages;

    /**
     * Arguments are positional and several share a type, so swapping two TextViews or two Views
     * would still compile and wire the wrong view.
     */
    public ActivityEventPropsStoreBinding(ConstraintLayout root, ShimmerFrameLayout clSubscribeButton,
                                          View couponsPlan10, View couponsPlan3, View couponsPlan50,
                                          View hintPlan100, View hintPlan12, View hintPlanX,
                                          AppCompatImageView ivCloseBtn, PlanMonthBinding layoutPlanMonth,
                                          PlanOptionBinding layoutPlanYear, TextView tvDiscountTips,
                                          TextView tvPrivacyPolicy, TextView tvRemoveAllAdsPrice,
                                          TextView tvSubscribeButtonText, TextView tvSubscribeDescription,
                                          TextView tvTermsOfService, TextView tvUnlockAllEventImages,
                                          ConstraintLayout viewRemoveAllAds, ConstraintLayout viewUnlockAllEventImages) {
        this.root = root;
        this.clSubscribeButton = clSubscribeButton;
        this.couponsPlan10 = couponsPlan10;
        this.couponsPlan3 = couponsPlan3;
        this.couponsPlan50 = couponsPlan50;
        this.hintPlan100 = hintPlan100;
        this.hintPlan12 = hintPlan12;
        this.hintPlanX = hintPlanX;
        this.ivCloseBtn = ivCloseBtn;
        this.layoutPlanMonth = layoutPlanMonth;
        this.layoutPlanYear = layoutPlanYear;
        this.tvDiscountTips = tvDiscountTips;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRemoveAllAdsPrice = tvRemoveAllAdsPrice;
        this.tvSubscribeButtonText = tvSubscribeButtonText;
        this.tvSubscribeDescription = tvSubscribeDescription;
        this.tvTermsOfService = tvTermsOfService;
        this.tvUnlockAllEventImages = tvUnlockAllEventImages;
        this.viewRemoveAllAds = viewRemoveAllAds;
        this.viewUnlockAllEventImages = viewUnlockAllEventImages;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same object as the public root field.
        return root;
    }
}
