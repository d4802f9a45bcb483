package com.ixvonix.lib;

import android.content.Context;
import android.widget.FrameLayout;

/** The badge entry of a category banner; a tap on a badge opens its detail through {@link #callback}. */
public final class BadgeCallbackHolder extends FrameLayout {
    public BadgeEntryCallback callback;

    public BadgeCallbackHolder(Context context) {
        super(context);
    }

    /** Shows the badge and makes a tap on it open the badge's detail. */
    public void bind(ItemRank badge, BadgeEntryCallback callback) {
        this.callback = callback;
        setOnClickListener(new ActionClickListener(3, this, badge));
    }
}
