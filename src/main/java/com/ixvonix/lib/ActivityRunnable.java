package com.ixvonix.lib;

import android.util.TypedValue;
import android.widget.TextView;

import com.norsalix.art.activity.ModuleEventFinishActivity;

/**
 * A screen's deferred step, chosen by kind.
 */
public final class ActivityRunnable implements Runnable {
    private final Object activity;
    private final int kind;

    public ActivityRunnable(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                // Module event finish title, once laid out: shrunk until it fits on one line.
                fitOnOneLine(((ModuleEventFinishActivity) activity).tvTitle);
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    private static void fitOnOneLine(TextView title) {
        int available = title.getWidth() - title.getPaddingLeft() - title.getPaddingRight();
        if (available <= 0) {
            return;
        }
        String text = title.getText().toString();
        float size = title.getTextSize();
        while (size > 1f && title.getPaint().measureText(text) > available) {
            size -= 1f;
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
