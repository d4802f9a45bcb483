package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.PaintingTaskListActivity;

/**
 * Close actions of the home screen's notices, picked by kind. Kind 1 slides the daily-quest
 * notice back out.
 */
public final class NoticeCloseAction implements View.OnClickListener {
    public final int kind;
    public final PaintingTaskListActivity activity;
    public final View notice;

    public NoticeCloseAction(int kind, PaintingTaskListActivity activity, View notice) {
        this.kind = kind;
        this.activity = activity;
        this.notice = notice;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                activity.animateSlide(notice, false);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
