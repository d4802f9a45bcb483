package com.ixvonix.lib;

/** Checks an ad slot's request configuration before a refresh. */
public final class ConfigValidator {
    private ConfigValidator() {
    }

    /** A request can be built once its request agent is set. */
    public static boolean isValidConfig(String config) {
        return config != null && !config.isEmpty();
    }
}
