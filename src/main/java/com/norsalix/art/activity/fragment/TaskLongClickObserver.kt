/*
 * Cleans up when the observed lifecycle reaches ON_DESTROY. It marks a TaskPreviewDialog as
 * dismissed, resets the long-click state, and asks the refresh callback in registry slot 2 to
 * refresh.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixvonix.lib.CallbackRegistry
import com.ixvonix.lib.RefreshCallback

internal class TaskLongClickObserver(
    private val fragment: Fragment,
    private val taskClickListener: TaskClickListener,
    private val listFragment: PaintingTaskListFragment
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        (fragment as? TaskPreviewDialog)?.apply {
            dismissed = true
        }

        // false with two nulls clears the listener's long-click state.
        taskClickListener.onLongClickStateChanged(false, null, null)
        // Fails early if the model has not been initialized yet
        listFragment.model
        (CallbackRegistry.callbacks[2] as RefreshCallback?)?.onRefresh(true)
    }
}
