/*
 * Gives callers direct field access to a plan card's views; unlike PlanMonthBinding, it types root
 * as ConstraintLayout and adds a third text pair and an int kind.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The bound plan card with an original (struck) price: normal and selected layers with their
 * original price, price and title. kind tells which plan layout it binds.
 */
public final class PlanOptionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View normalLayout;
    public final View selectedLayout;
    /**
     * The original and current prices are separate pairs, so changing both prices on both layers
     * means setting four text views.
     */
    public final TextView originalPriceNormal;
    public final TextView originalPriceSelected;
    public final TextView priceNormal;
    public final TextView priceSelected;
    public final TextView titleNormal;
    public final TextView titleSelected;
    public final int kind;

    /**
     * Arguments are assigned in order with no null checks; the two layers arrive as
     * ConstraintLayout but are stored as View.
     */
    public PlanOptionBinding(ConstraintLayout root, ConstraintLayout normalLayout, ConstraintLayout selectedLayout,
                             TextView originalPriceNormal, TextView originalPriceSelected, TextView priceNormal,
                             TextView priceSelected, TextView titleNormal, TextView titleSelected, int kind) {
        this.root = root;
        this.normalLayout = normalLayout;
        this.selectedLayout = selectedLayout;
        this.originalPriceNormal = originalPriceNormal;
        this.originalPriceSelected = originalPriceSelected;
        this.priceNormal = priceNormal;
        this.priceSelected = priceSelected;
        this.titleNormal = titleNormal;
        this.titleSelected = titleSelected;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Returns the same root as getRoot, typed only as View.
     */
    public View getRootView() {
        return root;
    }
}
