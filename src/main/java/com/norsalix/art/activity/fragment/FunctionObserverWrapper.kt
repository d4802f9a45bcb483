/*
 * Adapts a Kotlin function to an Observer that also returns that function through delegate(), so
 * wrappers built around the same function compare equal.
 */
package com.norsalix.art.activity.fragment

import androidx.lifecycle.Observer
import com.ixvonix.lib.FunctionWrapper
import com.ixvonix.lib.LambdaFunction

internal class FunctionObserverWrapper<T>(function: (T) -> Unit) : Observer<T>, FunctionWrapper {

    private val function: (T) -> Unit = function

    /**
     * Equality rests only on the wrapped function: any object that is both an Observer and a
     * FunctionWrapper whose delegate equals this function counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null
                && other is Observer<*>
                && other is FunctionWrapper
                && function == other.delegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun delegate(): LambdaFunction<*> {
        return function
    }

    /**
     * Each value is handed straight to the function, on whatever thread calls onChanged.
     */
    override fun onChanged(t: T) {
        function(t)
    }
}
