// Stand-in for an AppLovin internal dialog owner (com.applovin.impl.k): forgets its dialog once it is dismissed.
package com.applovin.impl;

import android.content.DialogInterface;

public class k {
    public DialogInterface shownDialog;

    /** Dismiss listener of the owner's dialog. */
    public static void d(k owner, DialogInterface dialog) {
        if (owner.shownDialog == dialog) {
            owner.shownDialog = null;
        }
    }
}
