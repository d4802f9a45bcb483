package com.ixvonix.lib;

import android.os.Bundle;

/**
 * One-parameter analytics events ({@code key}={@code value}) sent through the event reporter
 * under the names the callers use, and two small helpers of generated toString/hashCode code.
 */
public final class TrackingUtils {
    private TrackingUtils() {
    }

    public static void trackEvent(String key, String value, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        EventReporter.dispatchEvent(bundle, eventName);
    }

    public static void track(String key, String value, String eventName) {
        trackEvent(key, value, eventName);
    }

    public static void logEvent(String key, String value, String eventName) {
        trackEvent(key, value, eventName);
    }

    public static void report(String key, String value, String eventName) {
        trackEvent(key, value, eventName);
    }

    public static void reportParam(String key, String value, String eventName) {
        trackEvent(key, value, eventName);
    }

    /** Appends the value and the closing character, and returns the finished string. */
    public static String appendAndClose(StringBuilder builder, String value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** One step of a generated hashCode: adds the flag's hash, then multiplies. */
    public static int hashWithBoolean(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
