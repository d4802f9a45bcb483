/*
 * Adapts a one-argument function to a LiveData Observer. Each onChanged value goes to the wrapped
 * handler. Equality and hash code follow that handler, so two wrappers around the same handler
 * compare equal.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import com.ixvonix.lib.KotlinIntrinsics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 handler;

    @Override
    public final boolean equals(@Nullable final Object o) {
        final boolean isObserver = o instanceof Observer;
        boolean equal = false;
        // Only an object that is both an Observer and a FunctionAdapter can match; anything else,
        // null included, is unequal.
        if (isObserver && o instanceof FunctionAdapter) {
            equal = KotlinIntrinsics.areEqual(this.handler, ((FunctionAdapter)o).getFunctionDelegate());
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }

    @NotNull
    @Override
    public final Function<?> getFunctionDelegate() {
        return this.handler;
    }

    @Override
    public final void onChanged(final Object o) {
        this.handler.invoke(o);
    }

    public FunctionObserver(final TaskListHandler handler) {
        this.handler = (Function1)handler;
    }
}
