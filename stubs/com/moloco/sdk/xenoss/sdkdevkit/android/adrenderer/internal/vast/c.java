// Stand-in for a Moloco VAST internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.c): an ad click.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import android.content.Context;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a;

import kotlin.jvm.functions.Function1;

public final class c {
    private c() {
    }

    /** Passes the clicked ad's data to the callback. */
    public static Object a(Function1<Object, Object> callback, a adData, Context context) {
        return callback.invoke(adData);
    }
}
