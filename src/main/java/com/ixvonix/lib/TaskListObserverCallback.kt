package com.ixvonix.lib

import android.content.Intent
import android.net.Uri
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * The home screen's reactions to what it observes, one per kind:
 * 1 ad tickets, 3 a purchase, 5 the subscription: when one changed to true, the lists redraw their
 * cards (locks and prices depend on them);
 * 6 today's quest reward, 7 the secret quest reward: when one is ready, the daily-quest notice
 * slides in (once a day per quest);
 * 9 a deep link's resolved target URL: its "targetType"/"targetValue"/"target" query parameters
 * are routed like a push target.
 * Kinds 0 (new daily state), 2 (hint reward) and 4 (store prices) need no reaction here.
 */
class TaskListObserverCallback(private val activity: PaintingTaskListActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1, 3, 5 -> if (value == true) TaskRepository.notifyTaskChanged()
            6 -> if (isReady(value)) activity.showDailyQuestNotice(R.drawable.img_daily_quest_hint_1, PREF_QUEST_NOTICE)
            7 -> if (isReady(value)) activity.showDailyQuestNotice(R.drawable.img_daily_quest_hint_2, PREF_SECRET_QUEST_NOTICE)
            9 -> (value as? String)?.let { openTarget(it) }
        }
    }

    /** A reward is ready when the repository reports true or a positive count. */
    private fun isReady(value: Any?): Boolean = value == true || (value is Number && value.toInt() > 0)

    private fun openTarget(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        uri.getQueryParameter("targetType")?.toIntOrNull()?.let { intent.putExtra("targetType", it) }
        uri.getQueryParameter("targetValue")?.let { intent.putExtra("targetValue", it) }
        uri.getQueryParameter("target")?.let { intent.putExtra("target", it) }
        activity.handleIntentTarget(intent)
    }

    companion object {
        const val PREF_QUEST_NOTICE = "prefDailyQuestNoticeDate"
        const val PREF_SECRET_QUEST_NOTICE = "prefSecretQuestNoticeDate"
    }
}
