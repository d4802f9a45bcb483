// Stand-in for BidMachine's session manager (io.bidmachine.SessionManager).
package io.bidmachine;

import android.content.Context;

public class SessionManager {
    public Context context;
    public long sessionStartMs;

    /** Starts a session for the app context. */
    public static void a(SessionManager manager, Context context) {
        manager.context = context.getApplicationContext();
        manager.sessionStartMs = System.currentTimeMillis();
    }
}
