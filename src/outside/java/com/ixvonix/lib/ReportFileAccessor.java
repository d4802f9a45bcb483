/*
 * Exposes the files of one crash session, held in a SessionFileSet, through the
 * SessionFileProvider interface. Each getter reads straight from that set, and the native-core
 * entries go through its nested nativeCore object.
 */
package com.ixvonix.lib;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

public final class ReportFileAccessor implements SessionFileProvider {
    public final SessionFileSet reportPaths;

    public ReportFileAccessor(SessionFileSet reportPaths) {
        this.reportPaths = reportPaths;
    }

    @Override
    public final File getDeviceFile() {
        return reportPaths.deviceFile;
    }

    @Override
    public final CrashlyticsReport.ApplicationExitInfo getApplicationExitInfo() {
        NativeCoreFiles nativeCore = reportPaths.nativeCore;
        // Returns null when the session has no native core files.
        return nativeCore != null ? nativeCore.applicationExitInfo : null;
    }

    @Override
    public final File getMinidumpFile() {
        // There is no null check here, so nativeCore must be set before this is called.
        return reportPaths.nativeCore.minidumpFile;
    }

    @Override
    public final File getAppFile() {
        return reportPaths.appFile;
    }

    @Override
    public final File getOsFile() {
        return reportPaths.osFile;
    }

    @Override
    public final File getSessionFile() {
        return reportPaths.sessionFile;
    }

    @Override
    public final File getMetadataFile() {
        return reportPaths.metadataFile;
    }
}
