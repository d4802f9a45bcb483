package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view that pops in: SwitchTask kind 16 builds its animator, SwitchUpdateListener kind 4 scales it from 0 to 1. */
public class AnimatedView extends View {
    public AnimatedView(Context context) {
        super(context);
    }

    public AnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
