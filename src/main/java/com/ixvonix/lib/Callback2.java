package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;

/**
 * A callback of one argument (a Kotlin {@code (Any?) -> Any?}).
 */
public interface Callback2 extends Function1<Object, Object> {
}
