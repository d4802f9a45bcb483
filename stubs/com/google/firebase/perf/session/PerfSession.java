// Stand-in for Firebase Performance's session (com.google.firebase.perf.session.PerfSession).
package com.google.firebase.perf.session;

public class PerfSession {
    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }
}
