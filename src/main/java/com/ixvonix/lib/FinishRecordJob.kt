package com.ixvonix.lib

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

/**
 * Records a finished painting (off the main thread): the task joins the finished set kept in the
 * preferences, and the finish is reported with where the task was opened from.
 */
class FinishRecordJob(
    private val userId: String?,
    private val extra: Any?,
    private val taskId: String,
    private val source: String,
    private val reporterId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AppContextHelper.getContext()
        val finished = PrefUtils.getStringSet(context, "prefFinishedTaskIdSet")
        if (finished.add(taskId)) {
            PrefUtils.putStringSet(context, "prefFinishedTaskIdSet", finished)
        }
        val params = Bundle()
        params.putString("cardName", taskId)
        params.putString("from", source)
        if (!userId.isNullOrEmpty()) params.putString("userId", userId)
        EventTracker.logEvent(params, "PaintingTaskActivity_Finish")
    }
}
