// Stand-in for the Moloco ad renderer UI element com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b (only the static a(b, String, View): a click on the ad with its click-through url).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class b {
    private final Function1<String, Unit> onClick;

    public b(Function1<String, Unit> onClick) {
        this.onClick = onClick;
    }

    /** A click on the element: its click action gets the url. */
    public static void a(b element, String url, View view) {
        element.onClick.invoke(url);
    }
}
