/*
 * Adapts a one-argument function into a lifecycle Observer: onChanged forwards every value to the
 * wrapped function. equals and hashCode are based on the wrapped function, so two wrappers around
 * equal functions count as the same observer in any lookup that relies on equals.
 */
package com.norsalix.art.view;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.BaseFunction;
import com.ixvonix.lib.ChangeCallback;
import com.ixvonix.lib.FunctionHolder;
import com.ixvonix.lib.KotlinIntrinsics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveDataObserver implements Observer, FunctionHolder {

    public final Function1 function;

    public LiveDataObserver(@NotNull ChangeCallback callback) {
        this.function = callback;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // The other object must be both an Observer and a FunctionHolder; any other type, and
        // null, compares unequal.
        boolean z = obj instanceof Observer;
        if (z && (obj instanceof FunctionHolder)) {
            return KotlinIntrinsics.areEqual(this.function, ((FunctionHolder) obj).getFunction());
        }
        return false;
    }

    @Override
    @NotNull
    public final BaseFunction<?> getFunction() {
        return (BaseFunction<?>) this.function;
    }

    @Override
    public final int hashCode() {
        // Hashing the same function that equals compares keeps the two consistent.
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
