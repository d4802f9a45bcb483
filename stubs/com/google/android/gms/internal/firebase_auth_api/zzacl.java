// Stand-in for Firebase Auth's web sign-in flow helper: reports that the flow could not open a page.
package com.google.android.gms.internal.firebase_auth_api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class zzacl {
    private zzacl() {
    }

    /** Ends the sign-in flow as failed: logs it and closes the flow's screen. */
    public static void zzb(Context context, String applicationId) {
        Log.w("FirebaseAuth", "Web sign-in flow failed for " + applicationId);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
