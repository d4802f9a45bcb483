package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the events tab's history list; a tap opens its event through {@link #clickHandler}. */
public final class EventHistoryHolder extends RecyclerView.ViewHolder {
    public EventClickHandler clickHandler;

    public EventHistoryHolder(View itemView, EventClickHandler clickHandler) {
        super(itemView);
        this.clickHandler = clickHandler;
    }
}
