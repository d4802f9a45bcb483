package com.norsalix.art.ad

import android.content.Context
import androidx.fragment.app.Fragment
import com.ixvonix.lib.AdListener
import com.ixvonix.lib.AdLocation

/** The interstitial of a place, under the names the gallery's new-card unlock calls. */
object InterstitialHelper {
    @JvmStatic
    fun isReady(context: Context, placements: List<AdLocation>): Boolean = AdManager.isAdReady(context, placements)

    @JvmStatic
    fun load(context: Context, placement: String, placements: List<AdLocation>) =
        AdManager.loadAd(context, placement, placements)

    /** Shows the interstitial on the fragment's screen; false when none could show. */
    @JvmStatic
    fun show(fragment: Fragment, placement: String, placements: List<AdLocation>, listener: AdListener): Boolean =
        AdManager.showAd(fragment, placement, placements, listener)
}
