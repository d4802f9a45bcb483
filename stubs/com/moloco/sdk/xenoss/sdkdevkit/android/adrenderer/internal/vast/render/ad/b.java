// Stand-in for a Moloco VAST internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b): a rendered ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class b {
}
