package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.content.res.Resources;

/**
 * Finds a resource id by its name (0 when there is none).
 */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    @SuppressLint("DiscouragedApi")
    public static int getIdentifier(Resources resources, String name, String type, String packageName) {
        return resources.getIdentifier(name, type, packageName);
    }
}
