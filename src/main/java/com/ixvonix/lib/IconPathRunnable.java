/*
 * Work that a view runs from its queue. Kind 7 loads the image file at path into a
 * DailyRewardsItemView's icon with Glide, and any other kind throws.
 */
package com.ixvonix.lib;

import android.view.View;

import com.bumptech.glide.Glide;
import com.norsalix.art.view.DailyRewardsItemView;

/**
 * Work posted to a view's queue. Kind 7: loads the image file at {@code path} into a
 * DailyRewardsItemView's icon.
 */
public final class IconPathRunnable implements Runnable {
    public final int kind;
    public final String path;
    public final Object target;

    public IconPathRunnable(int kind, String path, Object target) {
        this.kind = kind;
        this.path = path;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // For kind 7, target must be a DailyRewardsItemView, or this cast throws
                // ClassCastException.
                DailyRewardsItemView item = (DailyRewardsItemView) target;
                View icon = item.iconView;
                // When path is null or ContextUtils.isValidContext rejects the icon's context,
                // nothing is loaded.
                if (path == null || !ContextUtils.isValidContext(icon.getContext())) {
                    return;
                }
                // Glide.with(icon) ties the load to the lifecycle of the view's screen.
                Glide.with(icon).load(path).into(item.iconView);
                return;
            }
            default:
                // Any other kind is a programming error and fails loudly.
                throw new IllegalStateException("IconPathRunnable kind " + kind);
        }
    }
}
