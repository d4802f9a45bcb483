package com.norsalix.art.activity.fragment

import com.ixvonix.lib.PaintingTaskAdapter
import com.ixvonix.lib.TaskInfoLoader
import com.norsalix.art.model.PaintingTaskBrief
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Takes a category's prepared tasks (TaskListLoader) and has the user's collected ids and daily
 * tags marked on them before they reach [adapter] (TaskListLoadCallback). A failure shows the
 * adapter's reload footer.
 */
internal class TaskListObserver(
    private val adapter: PaintingTaskAdapter,
    private val fragment: PaintingTaskListFragment
) : SingleObserver<List<PaintingTaskBrief>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(list: List<PaintingTaskBrief>) {
        val context = fragment.context ?: adapter.context
        TaskInfoLoader.load(context, TaskListLoadCallback(fragment, list))
    }

    override fun onError(e: Throwable) {
        fragment.loadTaskList(true)
    }
}
