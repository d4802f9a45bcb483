// Stand-in for BidMachine's intent helpers (io.bidmachine.util.IntentUtilsKt).
package io.bidmachine.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtilsKt {
    private IntentUtilsKt() {
    }

    /** Opens the url in a viewer app, then runs the follow-up whether or not one was found. */
    public static void b(Context context, String url, Executable then) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
            // no app handles the url
        }
        if (then != null) {
            then.execute();
        }
    }
}
