// Stand-in for a Moloco ad-renderer internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M$d): measures a view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.view.View;

import kotlin.Unit;

public final class M$d {
    private M$d() {
    }

    /** Stores the view's current size. */
    public static Object a(View view, M$d$a size) {
        size.width = view.getWidth();
        size.height = view.getHeight();
        return Unit.INSTANCE;
    }
}
