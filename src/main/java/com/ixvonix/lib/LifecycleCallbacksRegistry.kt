/*
 * Tracks home-screen callbacks hooked into their activity's Application: register keeps only the
 * AdWindowFeature entries of the features, hooks the callbacks in and records them, and unregister
 * unhooks only recorded ones.
 */
package com.ixvonix.lib

/** Registers the home screen's lifecycle callbacks with the application, with their ad window conditions. */
object LifecycleCallbacksRegistry {
    private val registered = ArrayList<TaskListLifecycleCallbacks>()

    @JvmStatic
    fun register(callbacks: TaskListLifecycleCallbacks, features: List<Any>) {
        // If the activity has already been collected, the callbacks are dropped without being
        // registered.
        val activity = callbacks.activityRef.get() ?: return
        callbacks.features = features.filterIsInstance<AdWindowFeature>()
        activity.application.registerActivityLifecycleCallbacks(callbacks)
        registered.add(callbacks)
    }

    @JvmStatic
    fun unregister(callbacks: TaskListLifecycleCallbacks) {
        if (registered.remove(callbacks)) {
            callbacks.activityRef.get()?.application?.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }
}
