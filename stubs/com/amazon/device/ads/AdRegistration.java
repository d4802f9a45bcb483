// Stand-in for Amazon Publisher Services registration: keeps the settings it is given, bids on nothing.
package com.amazon.device.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AdRegistration {
    private static AdRegistration instance;
    private static final Map<String, String> customAttributes = new HashMap<>();
    private static String[] mraidVersions = new String[0];
    private static MRAIDPolicy mraidPolicy;
    private static boolean testing;
    private static boolean logging;

    private final String appId;

    private AdRegistration(String appId) {
        this.appId = appId;
    }

    /**
     * The context is ignored here, whereas the real Amazon SDK initializes itself with it.
     */
    public static synchronized AdRegistration getInstance(String appId, Context context) {
        if (instance == null) {
            instance = new AdRegistration(appId);
        }
        return instance;
    }

    public static synchronized void addCustomAttribute(String name, String value) {
        customAttributes.put(name, value);
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidVersions = versions;
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }

    public static void enableTesting(boolean enable) {
        testing = enable;
    }

    public static void enableLogging(boolean enable) {
        logging = enable;
    }
}
