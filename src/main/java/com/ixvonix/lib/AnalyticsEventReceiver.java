package com.ixvonix.lib;

import android.os.Bundle;

/**
 * Receives an analytics event by name with its parameters.
 */
public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
