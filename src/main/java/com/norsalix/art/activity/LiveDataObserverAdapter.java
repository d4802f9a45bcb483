/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each changed value to
 * the function and ignoring what it returns. Equality and hashCode follow the wrapped function, so
 * two adapters around the same function compare equal.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.FunctionDelegate;
import com.ixvonix.lib.KotlinIntrinsics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveDataObserverAdapter implements Observer, FunctionDelegate {
	public final Function1 function;

	@Override
	public final boolean equals(@Nullable Object other) {
		return other instanceof Observer && other instanceof FunctionDelegate ? KotlinIntrinsics.areEqual(function, ((FunctionDelegate) other).getFunctionDelegate()) : false;
	}

	@Override
	public final int hashCode() {
		return function.hashCode();
	}

	public LiveDataObserverAdapter(Function1 function) {
		this.function = function;
	}

	@Override
	@NotNull
	public final kotlin.Function<?> getFunctionDelegate() {
		return (kotlin.Function<?>) this.function;
	}

	@Override
	public final void onChanged(Object value) {
		function.invoke(value);
	}
}
