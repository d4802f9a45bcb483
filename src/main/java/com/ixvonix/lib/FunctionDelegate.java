package com.ixvonix.lib;

/**
 * An object that stands for a Kotlin function (kotlin.jvm.internal.FunctionAdapter's role): two
 * such objects are equal when their functions are.
 */
public interface FunctionDelegate {
    kotlin.Function<?> getFunctionDelegate();
}
