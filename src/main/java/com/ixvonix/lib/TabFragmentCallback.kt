package com.ixvonix.lib

import android.os.Bundle
import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * A tab page's way back to the home screen: invoked with new arguments, it switches the home
 * screen to [tab] with them. Kind 0 (a list tab's own tab buttons) counts as a tab click and is
 * logged; kind 1 (the Library page moving to another sub-page) is not.
 */
class TabFragmentCallback(
    private val activity: PaintingTaskListActivity,
    val tab: TabInfo,
    private val kind: Int
) : (Bundle?) -> Unit {
    override fun invoke(bundle: Bundle?) {
        when (kind) {
            0 -> activity.switchTab(tab, bundle, true)
            else -> activity.switchTab(tab, bundle, false)
        }
    }
}
