package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument factory, e.g. the serializer lookup for a class.
 */
public interface SingleArgFunction extends Function1<Object, Object> {
}
