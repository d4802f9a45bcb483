package com.ixvonix.lib

/** The loaded tasks kept in memory ([TaskRepository.taskCache]). */
object TaskCache {
    /** Drops every loaded task, so the next open reads its content again. */
    @JvmStatic
    fun invalidate() = synchronized(TaskRepository.taskCache) {
        TaskRepository.taskCache.clear()
    }
}
