package com.ixvonix.lib;

import android.content.SharedPreferences;

/** The performance-monitoring settings cached on the device; its preferences are opened lazily, once a context is known. */
public final class DeviceCacheStore {
    public SharedPreferences sharedPreferences;
}
