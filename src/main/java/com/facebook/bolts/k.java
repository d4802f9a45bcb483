package com.facebook.bolts;

import com.ixvonix.lib.DateTaskAdapter;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The app's merged runnable posted by the list clicks; kind 21: a date list item was tapped, its
 * picture goes to the date list's listener once the item has been laid out.
 */
public final class k implements Runnable {
    private final Object holder;
    private final Object adapter;
    private final Object task;
    private final int kind;

    public k(Object holder, Object adapter, Object task, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21) {
            DateTaskAdapter dateTaskAdapter = (DateTaskAdapter) adapter;
            if (dateTaskAdapter.listener != null) {
                dateTaskAdapter.listener.onTaskClick((PaintingTaskBrief) task);
            }
        }
    }
}
