package com.ixvonix.lib;

/** The app's ad module (a Kotlin object): callers touch {@link #instance} before asking about ads. */
public final class AdsModule {
    public static final AdsModule instance = new AdsModule();

    private AdsModule() {
    }
}
