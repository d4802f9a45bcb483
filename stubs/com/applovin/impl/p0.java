// Stand-in for an AppLovin internal link prompt (com.applovin.impl.p0): its dialog button opens the given link.
package com.applovin.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class p0 {
    private final Context context;

    public p0(Context context) {
        this.context = context;
    }

    /** The prompt's button: opens the link in a viewer, then closes the prompt. */
    public static void b(p0 prompt, Uri uri, DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        prompt.context.startActivity(intent);
        dialog.dismiss();
    }
}
