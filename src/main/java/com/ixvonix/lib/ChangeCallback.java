package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;

/**
 * A callback that takes each changed value.
 */
public interface ChangeCallback extends Function1<Object, Object>, BaseFunction<Object> {
}
