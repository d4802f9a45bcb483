package com.ixvonix.lib;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function: the serializer lookup for a class and its type arguments, or a
 * suspending predicate taking a value and its continuation.
 */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
