// Stand-in for a Moloco ad-renderer internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.modifiers.a): reports a laid-out ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.modifiers;

import androidx.compose.ui.layout.LayoutCoordinates;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a_2.c;

import kotlin.jvm.functions.Function1;

public final class a {
    private a() {
    }

    /** Tells the callback the ad data once its view is laid out. */
    public static Object a(c data, Function1<Object, Object> callback, LayoutCoordinates coordinates) {
        return callback.invoke(data);
    }
}
