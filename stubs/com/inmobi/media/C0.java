// Stand-in for an InMobi internal (com.inmobi.media.C0): the SDK's configuration holder.
package com.inmobi.media;

import android.content.Context;

import org.json.JSONObject;

public class C0 {
    public Context context;
    public JSONObject config;

    /** Binds the holder to the application context. */
    public static void a(Context context, C0 holder) {
        holder.context = context.getApplicationContext();
    }

    /** Stores the configuration. */
    public static void a(C0 holder, JSONObject config) {
        holder.config = config;
    }

    /** Stores the configuration carried by the update. */
    public static void a(C0 holder, Yb update) {
        holder.config = update.json;
    }
}
