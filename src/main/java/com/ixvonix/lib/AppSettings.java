package com.ixvonix.lib;

import kotlin.random.Random;

/**
 * The random source the app samples with (crash reports sent for a share of caught exceptions,
 * random picks from lists), under the names its callers read it by.
 */
public final class AppSettings {
    public static final AppSettings settings = new AppSettings();

    public static final Random random = Random.Default;
    public static final Random source = random;
    public static final Random instance = random;

    private AppSettings() {
    }
}
