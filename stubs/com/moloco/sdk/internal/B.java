// Stand-in for a Moloco internal (com.moloco.sdk.internal.B): a view-visibility tracker.
package com.moloco.sdk.internal;

import android.view.View;

import kotlin.Unit;

public class B {
    public boolean visible;

    /** Records whether the view is shown on screen. */
    public static Object a(View view, B tracker) {
        tracker.visible = view.isShown();
        return Unit.INSTANCE;
    }
}
