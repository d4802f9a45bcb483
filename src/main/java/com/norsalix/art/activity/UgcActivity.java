/*
 * Hosts UgcFragment in a generic fragment container layout, and only when AppConfig.enableUgc is
 * true; otherwise the container stays empty. Each touch is also passed to DetectTouchUtils.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.UgcFragment;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.Nullable;

public final class UgcActivity extends BaseActivity {
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_holder);

        // With the flag off no fragment is added and the screen shows only the holder layout.
        if (AppConfig.enableUgc) {
            // replace removes any fragment already in the container before adding the new one.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new UgcFragment()).commit();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }
}
