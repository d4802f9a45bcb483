package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

/** The date list's pictures: a tapped date's picture goes to the host screen's listener. */
public final class DateTaskAdapter {
    /** What the host screen does with a tapped date's picture. */
    public interface Listener {
        void onTaskClick(PaintingTaskBrief task);
    }

    public Listener listener;

    public DateTaskAdapter(Listener listener) {
        this.listener = listener;
    }
}
