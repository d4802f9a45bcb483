package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

/**
 * A callback without arguments (a Kotlin {@code () -> Any}).
 */
public interface Invokable extends Function0<Object> {
}
