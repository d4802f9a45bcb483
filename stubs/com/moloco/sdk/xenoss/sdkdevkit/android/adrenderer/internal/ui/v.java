// Stand-in for a Moloco ad-renderer internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.v): keeps the ad's state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import androidx.compose.runtime.MutableState;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a_2.c;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class v {
    private v() {
    }

    /** Puts the service state into the UI state and tells the callback. */
    @SuppressWarnings("unchecked")
    public static Object a(Function1<Object, Object> callback, MutableState state, c serviceState) {
        state.setValue(serviceState);
        callback.invoke(serviceState);
        return Unit.INSTANCE;
    }
}
