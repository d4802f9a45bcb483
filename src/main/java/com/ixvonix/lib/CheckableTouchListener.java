/*
 * Forwards touch events to a GestureDetector only while the touched view is checked; otherwise
 * onTouch returns false and the detector never sees the event.
 */
package com.ixvonix.lib;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckableTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public CheckableTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The view must implement Checkable or this cast throws ClassCastException.
        return ((Checkable) view).isChecked() && this.gestureDetector.onTouchEvent(motionEvent);
    }
}
