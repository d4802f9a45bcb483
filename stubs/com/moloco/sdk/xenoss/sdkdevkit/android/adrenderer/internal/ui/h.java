// Stand-in for a Moloco ad-renderer UI internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a;

public class h {
    public a.a_2.c data;
}
