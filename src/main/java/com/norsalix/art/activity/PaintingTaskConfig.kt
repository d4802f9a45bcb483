package com.norsalix.art.activity

import androidx.lifecycle.LiveData
import com.ixvonix.lib.BannerListManager
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/** Whether the card event's painting props (the card gift) are on; remote key "card_event_props_enable". */
fun FirebaseRemoteConfigManager.isCardEventEnabled(): Boolean = getBoolean("card_event_props_enable", true)

/** Whether the double-hints gift opens as a reward break (a dialog); remote key "reward_break_enable". */
fun FirebaseRemoteConfigManager.isRewardBreakEnabled(): Boolean = getBoolean("reward_break_enable", false)

private val bannerManager: BannerListManager by lazy { BannerListManager() }

/** The app's banner list loader. */
val FirebaseRemoteConfigManager.Companion.bannerLoader: BannerListManager?
    get() = bannerManager

/** The banner list as loaded (a ViewState holding a BannerInfoList once loaded). */
@Suppress("UNCHECKED_CAST")
fun FirebaseRemoteConfigManager.Companion.bannerInfoData(): LiveData<Any?> =
    bannerManager.bannerLiveData as LiveData<Any?>

/** Loads the banner list again; [force] also reloads a loaded one. */
fun BannerListManager.refresh(force: Boolean) {
    refreshBannerList(force)
}
