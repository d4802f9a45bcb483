// Stand-in for a Moloco ad-renderer internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.I): an ad view holder.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class I {
}
