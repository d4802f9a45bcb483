/*
 * Whenever a badge header item is clicked, shows that badge's quest detail dialog, built with
 * true, on the activity's support fragment manager under "badge_quest_detail".
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.ItemRank as BadgeInfo
import com.ixvonix.lib.BadgeHeaderAdapter

internal class BadgeInfoListener(private val parentActivity: FragmentActivity) : BadgeHeaderAdapter.OnBadgeClickListener {

    override fun onBadgeClick(badgeInfo: BadgeInfo) {
        BadgeQuestDetailDialog.newInstance(badgeInfo, true).show(parentActivity.supportFragmentManager, "badge_quest_detail")
    }
}
