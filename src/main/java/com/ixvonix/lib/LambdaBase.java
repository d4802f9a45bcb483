package com.ixvonix.lib;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the app's lambda classes: a Kotlin lambda of the given arity.
 */
public abstract class LambdaBase extends Lambda<Object> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
