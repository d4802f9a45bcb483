package com.ixvonix.lib;

/**
 * The ad module's switch under the name the event screens read (after touching
 * {@link AdsModule#instance}): when on, a locked event picture or event opens after an ad; when off,
 * it opens straight away. Kept equal to the app's ad switch by {@link AdConfig#setAdEnabled}.
 */
public final class DebugFlags2 {
    public static boolean enabled = true;

    private DebugFlags2() {
    }
}
