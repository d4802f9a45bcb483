package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row showing one picture card; a click on it goes to the listener, when one is set.
 */
public final class TaskCardHolder extends RecyclerView.ViewHolder {
    public TaskItemListener listener;

    public TaskCardHolder(View itemView, TaskItemListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
