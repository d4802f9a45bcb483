package com.ixvonix.lib;

/** The diamond shop's rewarded video placement, made on first use and shared by every shop dialog. */
public final class AdRegistry {
    public static final LazyValue3 value = LazyCreators.lazy(() -> AdControllerFactory.rewarded("diamond_reward"));

    private AdRegistry() {
    }
}
