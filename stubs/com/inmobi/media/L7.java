// Stand-in for an InMobi internal (com.inmobi.media.L7): lays out native assets and forwards their clicks.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

public class L7 {
    public int clickCount;

    /** Adds the asset's view to the group, unless it already has a parent. */
    public static void a(L7 layout, R7 asset, ViewGroup group) {
        View view = asset.view;
        if (view != null && view.getParent() == null) {
            group.addView(view);
        }
    }

    /** Records a click on the asset. */
    public static void a(L7 layout, l7 asset, View clicked) {
        asset.clicked = true;
        layout.clickCount++;
    }
}
