package com.ixvonix.lib;

import kotlin.jvm.internal.FunctionBase;

/**
 * Functional interface for a function of 7 parameters.
 */
public interface SevenArgFunction extends FunctionBase {
    /**
     * Arguments and result are untyped, so each implementation has to cast to the types it
     * expects.
     */
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);
}
