// Stand-in for AppLovin's mediation debugger list (com.applovin.impl.u1): a click on one of its rows.
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.k;

public class u1 {
    public View lastClicked;

    /** Records the clicked row. */
    public static void X(u1 list, Activity activity, k sdk, View view) {
        list.lastClicked = view;
    }
}
