package com.renlarix.sdk.identity

import com.renlarix.sdk.internal.IntervalTaskRunner

/**
 * Helper class to help run a simple function as a listener for a task with IntervalTaskRunner.
 */
internal class FunctionTaskListener(private val function: () -> Unit) : IntervalTaskRunner.Listener {
    /**
     * Every task run calls the wrapped function directly, with no argument or result.
     */
    override fun onTaskRun() {
        function()
    }
}
