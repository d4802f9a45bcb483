package com.ixvonix.lib;

/**
 * Where the crash reporter reads its settings from when it records a crash.
 */
public interface SettingsSource {
}
