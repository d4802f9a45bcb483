// Stand-in for an AppLovin internal ad view dialog owner (com.applovin.impl.adview.a): forgets its dialog once it is dismissed.
package com.applovin.impl.adview;

import android.content.DialogInterface;

public class a {
    public DialogInterface shownDialog;

    /** Dismiss listener of the owner's dialog. */
    public static void s(a owner, DialogInterface dialog) {
        if (owner.shownDialog == dialog) {
            owner.shownDialog = null;
        }
    }
}
