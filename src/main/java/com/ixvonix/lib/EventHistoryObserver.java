package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.model.EventItem;

import java.util.List;

/**
 * Shows an event history in the history dialog's list and hides its loading view: kind 0 the
 * puzzle history, kind 1 the card history.
 */
public final class EventHistoryObserver implements Observer<List<EventItem>> {
    public final int kind;
    public final EventHistoryDialogFragment fragment;

    public EventHistoryObserver(EventHistoryDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<EventItem> events) {
        EventHistoryAdapter adapter = fragment.adapter;
        // The adapter is made in onViewCreated, before the history is observed in onResume.
        if (adapter != null) {
            adapter.setEventList(events);
        }
        fragment.hideLoading();
    }
}
