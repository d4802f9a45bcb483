// Stand-in for a Moloco ad-renderer internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M$f): lifecycle hook-up.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import androidx.lifecycle.Lifecycle;

import com.ixvonix.lib.LifecycleCallback;

import kotlin.Unit;

public final class M$f {
    private M$f() {
    }

    /** Stops observing the lifecycle with the callback. */
    public static Object a(Lifecycle lifecycle, LifecycleCallback callback) {
        lifecycle.removeObserver(callback);
        return Unit.INSTANCE;
    }
}
