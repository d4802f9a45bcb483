package com.ixvonix.lib

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.norsalix.art.activity.BadgeQuestActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import kotlin.jvm.internal.Ref

/**
 * A link to the badge [badgeKey]: the home screen shows its loading view until the badge quests
 * arrive (at most [TIMEOUT_MS]; [timeoutHolder] keeps that timeout), then opens the badge quests
 * with that badge. [target] holds the link's extras.
 */
class BadgeQuestObserver(
    private val timeoutHolder: Ref.ObjectRef<Any?>,
    private val handler: Handler,
    private val target: Bundle,
    private val activity: PaintingTaskListActivity,
    private val badgeKey: String,
) : (List<ItemRank>?) -> Unit {
    private var opened = false

    init {
        val timeout = Runnable { activity.hideLoadingView() }
        timeoutHolder.element = timeout
        handler.postDelayed(timeout, TIMEOUT_MS)
    }

    override fun invoke(badges: List<ItemRank>?) {
        if (badges == null || opened) return
        opened = true
        (timeoutHolder.element as? Runnable)?.let { handler.removeCallbacks(it) }
        activity.hideLoadingView()
        if (activity.isFinishing) return
        val badge = badges.firstOrNull { it.badgeKey == badgeKey }
        activity.startActivity(Intent(activity, BadgeQuestActivity::class.java).apply {
            putExtras(target)
            putExtra("show_collection", false)
            if (badge != null) putExtra("badgeKey", badge.badgeKey)
        })
    }

    companion object {
        const val TIMEOUT_MS = 10_000L
    }
}
