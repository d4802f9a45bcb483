package com.ixvonix.lib;

/** The toast helper's holder as the handlers touch it before a toast (the compiled companion access): no special mode. */
public final class ToastConfig {
    public static final int companionCode = 0;
    public static final int mode = 0;

    private ToastConfig() {
    }
}
