package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Initializers of the application's lazy values, one per kind. Kind 17 is the application-wide
 * coroutine scope: a supervisor job (one failed task does not cancel the others) on the default
 * dispatcher, cancelled by onTerminate. Kinds 14 and 15 (PaintingApplication.lazyDefaultValue and
 * lazyConfig) are read by no code in the tree, so what they hold is not known.
 */
public final class LazyFactory implements Function0<Object> {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 17:
                return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
            default:
                throw new IllegalStateException("No initializer known for LazyFactory kind " + kind);
        }
    }
}
