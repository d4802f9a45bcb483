// Stand-in for the zMaticoo SDK popup com.zmaticoo.sdk.base.common.pop.a (only a(Context, View): a click on the popup).
package com.zmaticoo.sdk.base.common.pop;

import android.content.Context;
import android.view.View;

public class a {
    private final Runnable onClick;

    public a(Runnable onClick) {
        this.onClick = onClick;
    }

    /** A click on the popup's view: the popup's click action runs. */
    public void a(Context context, View view) {
        onClick.run();
    }
}
