// Stand-in for Smaato's rich-media ad view (com.smaato.sdk.richmedia.widget.RichMediaAdContentView).
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class RichMediaAdContentView extends FrameLayout {
    public RichMediaAdContentView(Context context) {
        super(context);
    }
}
