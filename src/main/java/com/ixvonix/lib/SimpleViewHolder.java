package com.ixvonix.lib;

import android.view.View;

/**
 * Holder with no views of its own. viewType goes straight to the base.
 */
public final class SimpleViewHolder extends BaseViewHolder {
    public SimpleViewHolder(View view, ItemListener listener, int viewType) {
        super(view, listener, viewType);
    }

    /** A header row: no listener, view type 0. */
    public SimpleViewHolder(View view) {
        this(view, null, 0);
    }
}
