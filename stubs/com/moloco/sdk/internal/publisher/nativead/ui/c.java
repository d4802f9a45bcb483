// Stand-in for a Moloco native-ad UI internal (com.moloco.sdk.internal.publisher.nativead.ui.c).
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a;

import kotlin.Unit;

public final class c {
    private c() {
    }

    /** Gives the ad data to the view. */
    public static Object a(h view, a.a_2.c data) {
        view.data = data;
        return Unit.INSTANCE;
    }
}
