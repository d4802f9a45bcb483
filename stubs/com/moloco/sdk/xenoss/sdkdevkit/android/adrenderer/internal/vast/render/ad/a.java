// Stand-in for a Moloco VAST internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a): an ad's data.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class a {
    public String clickUrl;
}
