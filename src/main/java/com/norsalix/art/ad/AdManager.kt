package com.norsalix.art.ad

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.ixvonix.lib.AdConfig
import com.ixvonix.lib.AdListener
import com.ixvonix.lib.AdLoaders
import com.ixvonix.lib.AdLocation
import com.ixvonix.lib.AdUnit
import com.ixvonix.lib.AdUnitIds
import com.ixvonix.lib.AdmobRewardAd
import com.ixvonix.lib.MaxRewardAd
import com.ixvonix.lib.RewardAdManager
import com.ixvonix.lib.TopOnRewardAd

/**
 * Full-screen ads of the task screens by place name ("unlock", "unlock_new", "coin_bonus",
 * "playing_time") and ad sources ([AdLocation]s): whether a place goes through the reward-video
 * manager, whether one of its sources has an ad, loading them in order and showing the first loaded.
 */
object AdManager {

    /** Whether the place's loader plays rewarded ads (then the reward-video manager serves it). */
    @JvmStatic
    fun isEnabled(placement: String): Boolean {
        val loader = AdLoaders.byId(placement) ?: return false
        val first = loader.sources.firstOrNull() ?: return false
        return first is AdmobRewardAd || first is MaxRewardAd || first is TopOnRewardAd
    }

    @JvmStatic
    fun useRewardVideo(placement: String): Boolean = isEnabled(placement)

    @JvmStatic
    fun useRewardLoader(placement: String): Boolean = isEnabled(placement)

    @JvmStatic
    fun isRewardPlacement(placement: String): Boolean = isEnabled(placement)

    /** The ad units of the sources: those of the place (made by [RewardAdManager.define]) when named, else new ones. */
    private fun unitsOf(placement: String?, locations: List<AdLocation>): List<AdUnit> =
        if (placement != null) RewardAdManager.define(placement, locations).sources.filterIsInstance<AdUnit>()
        else AdLoaders.unitsOf(locations)

    /** Whether ads are on and one of the sources has an ad loaded. */
    @JvmStatic
    fun isAdReady(context: Context?, locations: List<AdLocation>): Boolean =
        AdConfig.adEnabled && unitsOf(null, locations).any { it.isLoaded }

    @JvmStatic
    fun isAdReady(fragment: Fragment, locations: List<AdLocation>): Boolean = isAdReady(fragment.context, locations)

    @JvmStatic
    fun canShowAd(context: Context?, locations: List<AdLocation>): Boolean = isAdReady(context, locations)

    /** Whether a place loaded through [loadAd] has an ad now. */
    @JvmStatic
    fun hasAd(placement: String): Boolean = RewardAdManager.isKnown(placement) && RewardAdManager.isReady(placement)

    @JvmStatic
    fun isLoaded(placement: String): Boolean = hasAd(placement)

    /** The ad unit id of a named ad unit. */
    @JvmStatic
    fun getAdUnitId(name: String): String = AdUnitIds.byName(name)

    @JvmStatic
    fun getPlacementId(name: String): String = AdUnitIds.byName(name)

    /** Loads the sources in order until one has an ad (nothing when ads are off). */
    @JvmStatic
    fun loadAd(context: Context, placement: String, locations: List<AdLocation>) {
        if (context is Activity) {
            RewardAdManager.attach(context)
        }
        if (!AdConfig.adEnabled) {
            return
        }
        val units = unitsOf(placement, locations)
        if (units.any { it.isLoaded }) {
            return
        }
        loadFrom(context.applicationContext ?: context, placement, units, 0)
    }

    private fun loadFrom(context: Context, placement: String, units: List<AdUnit>, index: Int) {
        if (index >= units.size) {
            return
        }
        units[index].load(context, object : AdListener() {
            override fun onLoaded(ad: Any?) {
                com.ixvonix.lib.AdManager.notifyLoaded(placement)
            }

            override fun onFailed(errorMsg: String?) {
                loadFrom(context, placement, units, index + 1)
            }
        })
    }

    @JvmStatic
    fun loadAd(fragment: Fragment, placement: String, locations: List<AdLocation>) {
        val context = fragment.context ?: return
        loadAd(context, placement, locations)
    }

    /** [loadAd] in the form that names the manager first. */
    @JvmStatic
    fun loadAd(manager: AdManager, context: Context, placement: String, locations: List<AdLocation>) =
        manager.loadAd(context, placement, locations)

    /**
     * Shows the first loaded source on the activity; false (and the listener told "Ad not loaded")
     * when none has an ad or ads are off.
     */
    @JvmStatic
    fun showAd(activity: Activity, placement: String, locations: List<AdLocation>, listener: AdListener?): Boolean {
        RewardAdManager.attach(activity)
        val unit = if (AdConfig.adEnabled) unitsOf(placement, locations).firstOrNull { it.isLoaded } else null
        if (unit == null) {
            listener?.onFailed("Ad not loaded")
            return false
        }
        unit.show(activity, listener ?: object : AdListener() {})
        return true
    }

    @JvmStatic
    fun showAd(fragment: Fragment, placement: String, locations: List<AdLocation>, listener: AdListener?): Boolean {
        val activity = fragment.activity
        if (activity == null) {
            listener?.onFailed("no activity")
            return false
        }
        return showAd(activity, placement, locations, listener)
    }

    /** Without a listener: shows a loaded ad, or else loads one for the next time. */
    @JvmStatic
    fun showAd(manager: AdManager, activity: Activity, placement: String, locations: List<AdLocation>) {
        if (!manager.showAd(activity, placement, locations, null)) {
            manager.loadAd(activity, placement, locations)
        }
    }
}
