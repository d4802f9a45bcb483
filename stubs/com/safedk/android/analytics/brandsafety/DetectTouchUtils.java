// Stand-in for SafeDK's brand-safety touch reporting (DetectTouchUtils); touches are reported nowhere.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    /** Would hand the touch to the SDK's ad-click detection; there is no SDK here, so nothing is recorded. */
    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }

    /** Called with every touch an activity dispatches; nothing is recorded and the touch goes on unchanged. */
    public static void activityOnTouch(String sdkPackage, android.view.MotionEvent event) {
    }
}
