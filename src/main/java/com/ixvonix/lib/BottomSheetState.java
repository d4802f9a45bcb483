/*
 * Immutable pairing of an InsetSheetBehavior with an expanded flag, both final and set once by the
 * constructor.
 */
package com.ixvonix.lib;

public final class BottomSheetState {
    public final InsetSheetBehavior behavior;
    public final boolean expanded;

    public BottomSheetState(InsetSheetBehavior bottomSheetBehavior, boolean z) {
        this.behavior = bottomSheetBehavior;
        this.expanded = z;
    }
}
