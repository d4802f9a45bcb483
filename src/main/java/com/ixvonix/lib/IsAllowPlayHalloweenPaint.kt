package com.ixvonix.lib

import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import java.util.concurrent.Callable

/**
 * Whether the Halloween pictures may be played: the player bought them (3.99usd_unlockhalloweenpics,
 * BillingViewModel's HALLOWEEN_SKU). Run off the main thread by HalloweenUnlockHandler.
 */
class IsAllowPlayHalloweenPaint(private val fragment: PaintingTaskListFragment) : Callable<Boolean> {
    override fun call(): Boolean = fragment.mBillingViewModel.hasPurchased()
}
