// Stand-in for a Moloco ad-renderer UI internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.ixvonix.lib.AdViewHost;

import kotlin.Unit;

public final class a {
    private a() {
    }

    /** Passes a click with its url to the host. */
    public static Object a(AdViewHost host, String url) {
        host.onClick(url);
        return Unit.INSTANCE;
    }
}
