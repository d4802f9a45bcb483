/*
 * Declares crash session storage: test for pending reports or for a given session, fetch a
 * session's files, and write new session data.
 */
package com.ixvonix.lib;

import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface CrashReportStore {

    boolean hasPendingReports();

    boolean hasSession(String sessionId);

    NativeSessionFileProvider getReportFiles(String sessionId);

    void writeSession(String sessionId, long startedAtSecs, StaticSessionData sessionData);
}
