package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A gallery page's listener of its long-click preview menu (true: shown, false: hidden), by the
 * screen that hosts the page. Kind 2: a category's detail screen (CategoryDetailActivity), which
 * logs each preview opened from the category page.
 */
public final class FragmentListener implements Function1<Boolean, Unit> {
    private final int kind;

    public FragmentListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean isShowing) {
        if (kind == 2 && Boolean.TRUE.equals(isShowing)) {
            Analytics.Companion.logEvent("CategoryDetail_Preview_onShow");
        }
        return Unit.INSTANCE;
    }
}
