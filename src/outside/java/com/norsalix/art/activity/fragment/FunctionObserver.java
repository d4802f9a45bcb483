/*
 * Wraps a Kotlin Function1 as a LiveData Observer, passing every changed value straight to the
 * function. Equality and hashing use the wrapped function, so two wrappers around the same
 * function compare as equal.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import com.ixvonix.lib.KotlinIntrinsics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionObserver implements Observer, FunctionAdapter {
  public final Function1 function;

  public FunctionObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    // Any other object that is both an Observer and a FunctionAdapter matches when its function
    // delegate equals this one.
    if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
      return false;
    }
    return KotlinIntrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
  }

  @Override
  public final int hashCode() {
    return function.hashCode();
  }

  @Override
  @NotNull
  public final Function<?> getFunctionDelegate() {
    return function;
  }

  @Override
  public final void onChanged(Object obj) {
    function.invoke(obj);
  }
}
