/*
 * After an unlock completes, stores the brief as the fragment's lastBrief and requests a
 * "type_unlock_task" sync; subscription and errors are ignored.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.SyncManager
import com.norsalix.art.model.PaintingTaskBrief
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

internal class UnlockTaskCompletionObserver(
    private val fragment: PaintingTaskListFragment,
    private val brief: PaintingTaskBrief
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        fragment.lastBrief = brief
        // lastBrief is set even when the fragment is detached; only the sync is skipped then.
        val activity = fragment.activity ?: return
        SyncManager.requestSync(activity, "type_unlock_task")
    }
}
