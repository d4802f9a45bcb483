// Stand-in for a Moloco ad-renderer internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M$d$a): a view's size.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class M$d$a {
    public int width;
    public int height;
}
