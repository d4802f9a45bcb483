/*
 * Receives the result of a collect-data load. An error asks the fragment to load the task list
 * again with true. A success builds a TaskListLoader from the result's task list and new pack
 * list, and delivers that loader's output to a TaskListObserver built with the adapter and
 * fragment.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.PaintingTaskAdapter
import com.ixvonix.lib.SyncResult
import com.ixvonix.lib.TaskListLoader
import com.ixvonix.lib.CollectDataLoader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class TaskLoadListener(
    private val activity: FragmentActivity,
    private val fragment: PaintingTaskListFragment,
    private val adapter: PaintingTaskAdapter
) : CollectDataLoader.LoadCallback<SyncResult> {
    override fun onError(e: Throwable) {
        // On failure the list is requested again rather than an error being shown.
        fragment.loadTaskList(true)
    }
    override fun onSuccess(result: SyncResult) {
        // The loader acts as the Callable for Single.fromCallable, so nothing runs until the
        // subscribe call below.
        val loader = TaskListLoader(activity, result.taskList, fragment, result.newPackList)
        // Loading runs on the background scheduler; TaskListObserver receives the result on
        // the main thread.
        val source = Single.fromCallable(loader).subscribeOn(Schedulers.io())
        source.observeOn(AndroidSchedulers.mainThread()).subscribe(TaskListObserver(adapter, fragment))
    }
}
