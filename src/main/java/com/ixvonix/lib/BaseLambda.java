package com.ixvonix.lib;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the compiled Kotlin lambdas: Kotlin's own Lambda with the given arity.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseLambda extends Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
