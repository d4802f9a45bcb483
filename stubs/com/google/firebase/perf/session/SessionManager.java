// Stand-in for Firebase Performance's session manager (com.google.firebase.perf.session.SessionManager).
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    public PerfSession session;
    public Context context;

    /** Keeps the new session with the app context. */
    public static void c(SessionManager manager, Context context, PerfSession session) {
        manager.context = context.getApplicationContext();
        manager.session = session;
    }
}
