package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback; the app's merged lambda classes implement it, and it is a Kotlin
 * Function1 so those lambdas can go wherever Kotlin code takes one.
 */
public interface Callback2 extends Function1<Object, Object> {
    @Override
    Object invoke(Object p1);
}
