/*
 * Keeps a screen's displayed diamond count in step with an observed value; the kind given at
 * construction picks the behaviour.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/** A screen's observers, one per kind: 1 shows the coin bonus screen's diamond balance (tv_diamond_count). */
public final class ActivityObserver implements Observer<Object> {
    public final Activity activity;
    public final int kind;

    public ActivityObserver(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Any other kind is accepted by the constructor but throws on the first change.
        if (kind != 1) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        TextView count = activity.findViewById(R.id.tv_diamond_count);
        // A missing view or a null value leaves the old text; for example, 120 shows as "120".
        if (count != null && value != null) {
            count.setText(String.valueOf(value));
        }
    }
}
