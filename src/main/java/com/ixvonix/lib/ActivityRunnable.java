package com.ixvonix.lib;

import android.util.TypedValue;
import android.widget.TextView;

import com.norsalix.art.activity.ModuleEventFinishActivity;

/**
 * A screen's deferred step, chosen by kind: 0 and 1 tell that a badge picture failed or was saved,
 * 6 fits the Christmas promotion title (and its shadow), 26 fits the module event finish title.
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
            case 0:
                // A badge picture could not be loaded or saved.
                ToastMaker.makeText((android.content.Context) activity, StringRes.toast_message_fail_try_again, 0).show();
                break;
            case 1:
                // A badge picture was saved to the gallery.
                ToastMaker.makeText((android.content.Context) activity, StringRes.toast_message_badge_saved, 0).show();
                break;
            case 6: {
                // Christmas promotion title, once laid out: shrunk to one line, its shadow to the same size.
                com.norsalix.art.activity.ChristmasPromotionActivity promotion =
                        (com.norsalix.art.activity.ChristmasPromotionActivity) activity;
                fitOnOneLine(promotion.tvTopTitle);
                TextView shadow = promotion.findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.tv_top_title_shadow);
                shadow.setTextSize(TypedValue.COMPLEX_UNIT_PX, promotion.tvTopTitle.getTextSize());
                break;
            }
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
