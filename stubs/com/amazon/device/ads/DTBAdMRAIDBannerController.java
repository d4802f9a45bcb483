// Stand-in for Amazon APS's MRAID banner controller (com.amazon.device.ads.DTBAdMRAIDBannerController).
package com.amazon.device.ads;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class DTBAdMRAIDBannerController extends DTBAdMRAIDController {
    public final Map<Object, Object> properties = new HashMap<>();
    public View expandedView;

    /** Takes on the expand properties. */
    public static void h(DTBAdMRAIDBannerController controller, Map props) {
        controller.properties.putAll(props);
    }

    /** Takes the view out of its parent when the banner collapses. */
    public static void u(DTBAdMRAIDBannerController controller, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        controller.expandedView = null;
    }
}
