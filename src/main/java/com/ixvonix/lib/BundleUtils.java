/*
 * Builds a Bundle of string pairs from a flat list in which each key is followed by its value.
 */
package com.ixvonix.lib;

import android.os.Bundle;

/** Builds the small text bundles that go with analytics events: key, value, key, value ... */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle bundleOf(String... keysAndValues) {
        // For example, ("from", "home", "id") has 3 items and throws, while 4 items make 2
        // entries. A repeated key keeps its last value.
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("keys and values must pair up: " + keysAndValues.length + " given");
        }
        Bundle bundle = new Bundle(keysAndValues.length / 2);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    public static Bundle of(String... keysAndValues) {
        return bundleOf(keysAndValues);
    }

    public static Bundle create(String... keysAndValues) {
        return bundleOf(keysAndValues);
    }
}
