package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.model.EventItem;

/**
 * The event history dialog's list (puzzle or card history); a click opens the event through the
 * dialog that itemClickListener stands for.
 */
public final class EventHistoryAdapter extends EventItemListAdapter {
    public final boolean isPuzzle;
    public MultiTypeHandler itemClickListener;

    public EventHistoryAdapter(Context context, boolean isPuzzle) {
        super(context);
        this.isPuzzle = isPuzzle;
    }

    @Override
    protected void onItemClick(EventItem item) {
        if (itemClickListener != null && itemClickListener.target instanceof EventHistoryDialogFragment) {
            ((EventHistoryDialogFragment) itemClickListener.target).openEvent(item);
        }
        super.onItemClick(item);
    }

    /** Opens a tapped row on the events page, when the list is shown there. */
    public EventClickHandler listener;
}
