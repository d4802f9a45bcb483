// Stand-in for the Fyber SDK's error report request (com.fyber.inneractive.sdk.network.w): collects the report's arguments and sends it to the log (no server).
package com.fyber.inneractive.sdk.network;

import android.util.Log;

import java.util.Arrays;

public class w {
    private final t type;
    private Object[] args = new Object[0];

    public w(t type) {
        this.type = type;
    }

    public w a(Object... args) {
        this.args = args;
        return this;
    }

    public void a(String sessionId) {
        Log.d("Inneractive", "report " + type.name + " " + Arrays.toString(args) + (sessionId != null ? " session " + sessionId : ""));
    }
}
