/*
 * Adapts a Kotlin lambda into a LiveData Observer that passes each value to the lambda; equality
 * and hash code come from the lambda, so any Observer that is also a FunctionAdapter with an equal
 * delegate compares equal.
 */
package com.norsalix.art.activity.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Transfer a function delegate as a LiveData Observer
 */
class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            val adapter = other as FunctionAdapter
            return function == adapter.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
