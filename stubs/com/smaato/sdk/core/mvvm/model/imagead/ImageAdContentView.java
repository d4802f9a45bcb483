// Stand-in for Smaato's image ad view (com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView).
package com.smaato.sdk.core.mvvm.model.imagead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ImageAdContentView extends FrameLayout {
    public ImageAdContentView(Context context) {
        super(context);
    }

    /** Passes the click on the ad to the given listener. */
    public static void b(ImageAdContentView adView, View.OnClickListener listener, View clicked) {
        if (listener != null) {
            listener.onClick(clicked);
        }
    }
}
