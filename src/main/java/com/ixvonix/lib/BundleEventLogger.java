package com.ixvonix.lib;

import android.os.Bundle;

/**
 * Logs one analytics event with its parameters.
 */
public interface BundleEventLogger {
    void logEvent(Bundle params);
}
