// Stand-in for a Moloco ad template internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

import kotlin.Unit;

public class a {
    public String lastUrl;

    /** Keeps the url the template was asked to open. */
    public static Object a(String url, a template) {
        template.lastUrl = url;
        return Unit.INSTANCE;
    }
}
