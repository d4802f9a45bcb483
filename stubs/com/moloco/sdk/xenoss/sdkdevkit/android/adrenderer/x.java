// Stand-in for a Moloco ad-renderer internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.x): an ad renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public class x {
    public Object rendered;
}
