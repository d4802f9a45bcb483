package com.ixvonix.lib

import android.app.Activity
import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * No ad window over [host] while [listActivity] shows the tab at [ownAdTab] (2: the event tab, which
 * shows its own interstitials, see PaintingTaskListActivity.onInterstitialAdShow).
 */
class TaskListAdWindowFeature(
    private val host: Activity,
    private val listActivity: PaintingTaskListActivity,
    private val ownAdTab: Int,
) : AdWindowFeature {
    override fun allows(activity: Activity): Boolean =
        activity !== host || listActivity.currentTab?.ordinal != ownAdTab
}
