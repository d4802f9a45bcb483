package com.ixvonix.lib;

import java.io.File;

/**
 * Where the crash reporter keeps its last fetched settings.
 */
public final class CachedSettingsIo {
    public final File settingsFile;

    public CachedSettingsIo(File settingsFile) {
        this.settingsFile = settingsFile;
    }
}
