/*
 * Chooses which badge the task list's header shows, updates or removes that header, reports the
 * chosen badge, and logs how many badges are completed at most once per day as judged by
 * isSameDay. It runs as a function over the badge list and reads and writes state on the fragment
 * (its arguments, canRefresh, adapter and paged list). The daily log keeps its last time in the
 * "misc_prefs" store under "prefLastBadgeReportTime".
 */
package com.norsalix.art.activity.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.BadgeHeaderAdapter
import com.ixvonix.lib.ItemRank as BadgeInfo
import com.ixvonix.lib.BadgeReporter
import com.ixvonix.lib.PrefsUtils
import com.norsalix.art.activity.PaintingTaskListActivity
import java.util.Calendar

class BadgeListHandler(private val activity: FragmentActivity, private val fragment: PaintingTaskListFragment) : (List<BadgeInfo>) -> Unit {
    override fun invoke(badgeInfoList: List<BadgeInfo>) {
        // The quest-page path applies only when the fragment was opened with "key_from" equal to
        // "badge_quest".
        val isFromQuestPage: Boolean = fragment.arguments?.getString("key_from") == "badge_quest"
        var latestBadge = if(isFromQuestPage && fragment.canRefresh){
            // Clearing canRefresh means the badge passed in the arguments is used only on the
            // first call; later calls take the else branch.
            fragment.canRefresh = false
            // Falls back to the first listed badge when the argument is missing or is not a
            // BadgeInfo.
            fragment.arguments?.getSerializable("badge_info") as? BadgeInfo ?: badgeInfoList.firstOrNull()
        }else{
            val firstBadge = badgeInfoList.firstOrNull()
            // If the first badge is finished, the incomplete badge with the most progress is
            // chosen instead. For example, with 5/5, 2/4 and 3/10 it picks 3/10, and it picks null
            // when every badge is finished.
            if (firstBadge != null && firstBadge.progress() == firstBadge.total()) {
                badgeInfoList.filter { badge ->
                    badge.progress() != badge.total()
                }.maxByOrNull { it.progress() }
            } else {
                firstBadge
            }
        }

        // Update the header view
        val headerAdapter = (fragment.mPaintingTaskAdapter as? BadgeHeaderAdapter)
        headerAdapter?.let {
            // With no badge to show, the header at position 0 is removed, and only if one exists.
            if (latestBadge == null) {
                if (it.headerItems.isNotEmpty()) {
                    it.headerItems.removeAt(0)
                    it.notifyItemRemoved(0)
                }
            } else {
                it.badgeInfo = latestBadge
            }
            // Then we should update list datas
            fragment.taskPagedList?.let { pl -> it.submitList(pl) }
        }
        latestBadge?.let {
            BadgeReporter.report(it.badgeId)
        }
        activity.applicationContext.getSharedPreferences(
            "misc_prefs",
            Context.MODE_PRIVATE
        ).run {
            // A missing value reads as 0, so the calendar it builds is set to the epoch.
            val lastReportTime = getLong("prefLastBadgeReportTime", 0)
            val nowCalendar = Calendar.getInstance()
            val lastCalendar = Calendar.getInstance()
            lastCalendar.timeInMillis = lastReportTime
            if (!PaintingTaskListActivity.isSameDay(
                    nowCalendar,
                    lastCalendar
                )
            ) {
                // Counts completed badges; for example, 3 of 7 completed logs count 3.
                var totalComplete = 0
                badgeInfoList.forEach {
                    totalComplete += if (it.isCompleted()) 1 else 0
                }
                val curTime: Long = System.currentTimeMillis()
                // Below API 26 the time is stored through PrefsUtils; otherwise it is written
                // straight into "misc_prefs", the store read above.
                if (Build.VERSION.SDK_INT < 26) {
                    PrefsUtils.putLong(
                        "prefLastBadgeReportTime",
                        curTime
                    )
                } else {
                    activity.applicationContext.getSharedPreferences(
                        "misc_prefs",
                        Context.MODE_PRIVATE
                    ).edit().putLong("prefLastBadgeReportTime", curTime).apply()
                }
                Analytics.logEvent(Bundle().apply { putInt("count", totalComplete) }, "Badge_TotalComplete_Count")
            }

        }
    }
}
