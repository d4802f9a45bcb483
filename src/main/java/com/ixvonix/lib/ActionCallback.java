package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;

/** A one-argument action of the app's merged lambda classes, usable wherever Kotlin takes a Function1. */
public interface ActionCallback extends Function1<Object, Object> {
    @Override
    Object invoke(Object p1);
}
