package com.ixvonix.lib;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet behaviour that keeps the window insets its sheet is fitted to (see
 * MultiTypeCallback.onApplyWindowInsets) and which of them it pads or offsets the sheet by.
 */
public class InsetSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /** The window's top inset (status bar). */
    public int w;
    /** The bottom system window inset last applied as padding. */
    public int v;
    /** The bottom gesture inset, kept while the sheet is expanded. */
    public int m;
    /** Pad the sheet by the bottom, left and right system window insets. */
    public boolean o;
    public boolean p;
    public boolean q;
    /** Offset the sheet's left, right and top margins by the insets. */
    public boolean s;
    public boolean t;
    public boolean u;

    /** Fits the peek height again to the insets now kept. */
    public void P() {
        int peekHeight = getPeekHeight();
        setPeekHeight(peekHeight == PEEK_HEIGHT_AUTO ? 0 : PEEK_HEIGHT_AUTO);
        setPeekHeight(peekHeight);
    }
}
