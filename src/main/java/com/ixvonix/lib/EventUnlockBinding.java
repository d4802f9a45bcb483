/*
 * Finds the unlock dialog's three child views once from the inflated root and keeps them for the
 * dialog.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The views of the unlock-all-events dialog: its banner, price button and close button. */
public final class EventUnlockBinding implements ViewBinding {
    public final View root;
    public final View previewImage;
    public final View priceText;
    public final View closeButton;

    public EventUnlockBinding(View root) {
        this.root = root;
        // The fields are plain Views, so callers cast them, as the dialog casts the banner to
        // ImageView.
        this.previewImage = root.findViewById(ViewIdRes.iv_preview);
        this.priceText = root.findViewById(ViewIdRes.tv_unlock_all);
        this.closeButton = root.findViewById(ViewIdRes.iv_close);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
