package com.ixvonix.lib;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.TextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Posted on a promotion screen's top title once it is laid out (kind 7: the dialog-style
 * promotion): shrinks the title and its shadow until the text fits on one line.
 */
public final class TitleLayoutListener implements Runnable {
    public final Activity activity;
    public final int kind;

    public TitleLayoutListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 7) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        TextView title = activity.findViewById(R.id.tv_top_title);
        TextView shadow = activity.findViewById(R.id.tv_top_title_shadow);
        if (title == null) {
            return;
        }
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
        if (shadow != null) {
            shadow.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
