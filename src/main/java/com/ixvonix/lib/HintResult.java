package com.ixvonix.lib;

/**
 * The hint reward outcomes a store screen shows (RESULT_DEFAULT: the plain "+hints" notice), and
 * the one hint count the screens observe, created on first use.
 */
public enum HintResult {
    RESULT_DEFAULT;

    public static final LazyValue<HintCount> instance = LazyUtils.lazy(HintCount::new);
}
