package com.ixvonix.lib;

/** The one diamond count, created on first use. */
public final class DiamondStore {
    public static final LazyValue<DiamondCount> instance = LazyUtils.lazy(DiamondCount::new);

    private DiamondStore() {
    }
}
