/*
 * Holds the views of a monthly plan card, already found: a root with two layers, each carrying its
 * own price and title text.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The bound monthly-plan card: its normal and selected layers with their price and title. */
public final class PlanMonthBinding implements ViewBinding {
    /**
     * Declared as View, though the constructor only accepts a ConstraintLayout, so getRoot returns
     * it without a cast.
     */
    public final View root;
    public final View normalLayout;
    public final View selectedLayout;
    public final TextView priceNormal;
    public final TextView priceSelected;
    public final TextView titleNormal;
    public final TextView titleSelected;

    /**
     * Each text comes in a pair, one per layer, so an update that should show in both states has
     * to set both views.
     */
    public PlanMonthBinding(ConstraintLayout root, ConstraintLayout normalLayout, ConstraintLayout selectedLayout,
                            TextView priceNormal, TextView priceSelected, TextView titleNormal, TextView titleSelected) {
        this.root = root;
        this.normalLayout = normalLayout;
        this.selectedLayout = selectedLayout;
        this.priceNormal = priceNormal;
        this.priceSelected = priceSelected;
        this.titleNormal = titleNormal;
        this.titleSelected = titleSelected;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
