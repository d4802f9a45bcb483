package com.ixvonix.lib;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Pairs a bottom sheet behaviour with whether it is expanded.
 */
public final class BottomSheetState {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public BottomSheetState(BottomSheetBehavior bottomSheetBehavior, boolean z) {
        this.behavior = bottomSheetBehavior;
        this.expanded = z;
    }
}
