// Stand-in for a Moloco ad-renderer internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.I$a): renders an ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.x;

import kotlin.Unit;

public final class I$a {
    private I$a() {
    }

    /** Hands the ad to the renderer. */
    public static Object a(I holder, x renderer, b ad) {
        renderer.rendered = ad;
        return Unit.INSTANCE;
    }
}
