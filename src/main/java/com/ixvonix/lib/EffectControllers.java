package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the one EffectController, made on first use.
 */
public final class EffectControllers {
    private EffectControllers() {
    }

    public static final Lazy<EffectController> instance = LazyKt.lazy(EffectController::new);
}
