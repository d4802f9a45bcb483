package com.ixvonix.lib

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.norsalix.art.activity.PaintingTaskListActivity
import java.lang.ref.WeakReference

/**
 * Follows the app's activities for the home screen in [activityRef]: which one is in front, and
 * whether an ad window may open over it (every registered [AdWindowFeature] allows it). Ends itself
 * when the home screen is destroyed. [kind] 0: the home screen's own callbacks.
 */
class TaskListLifecycleCallbacks(
    val kind: Int,
    val activityRef: WeakReference<PaintingTaskListActivity>,
) : Application.ActivityLifecycleCallbacks {
    var features: List<AdWindowFeature> = emptyList()
    var resumedActivity: WeakReference<Activity>? = null
        private set

    /** Whether an ad window may open over the activity now in front. */
    fun canShowAdWindow(): Boolean {
        val activity = resumedActivity?.get() ?: return false
        return features.all { it.allows(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedActivity?.get() === activity) resumedActivity = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === activityRef.get()) LifecycleCallbacksRegistry.unregister(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
