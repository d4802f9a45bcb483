/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value given to onChanged goes
 * to the function. Equality and hash code follow the wrapped function, so two adapters over the
 * same function compare equal. onCreate uses it to feed purchase counts to ItemCountUpdater.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import com.ixvonix.lib.KotlinIntrinsics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObserverAdapter implements Observer, FunctionAdapter {

    public final Function1 function;

    public ObserverAdapter(ItemCountUpdater updater) {
        this.function = updater;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        return other instanceof Observer && other instanceof FunctionAdapter
                ? KotlinIntrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
