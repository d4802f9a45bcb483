// Stand-in for the ironSource SDK view com.ironsource.ci and its click callback ci.b (only the static b(ci, ci.b, View)).
package com.ironsource;

import android.view.View;

public class ci {
    /** Hears clicks on a ci view. */
    public interface b {
        void a(ci source, View view);
    }

    /** Passes a click on the view to the callback. */
    public static void b(ci source, b callback, View view) {
        callback.a(source, view);
    }
}
