package com.ixvonix.lib;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll listener of a screen's page, one kind per screen. Kind 7 (add-widget guide): the first
 * time the guide is scrolled to its end, that it was read through is reported.
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    private final Object owner;
    private final int kind;
    private boolean reported;

    public ScrollChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (kind != 7 || reported || view.getChildCount() == 0) {
            return;
        }
        if (scrollY + view.getHeight() >= view.getChildAt(0).getHeight()) {
            reported = true;
            Analytics.Companion.logSimpleEvent("AddWidget_ScrollEnd");
        }
    }
}
