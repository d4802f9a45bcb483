package com.ixvonix.lib;

import android.view.View;

/**
 * Holder with no views of its own. viewType goes straight to the base.
 */
public final class SimpleViewHolder extends BaseViewHolder {
    public SimpleViewHolder(View view, ItemListener listener, int viewType) {
        super(view, listener, viewType);
    }

    /** A row with no item listener and layout type 0 (a list's header). */
    public SimpleViewHolder(View view) {
        this(view, null, 0);
    }
}
