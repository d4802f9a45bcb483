package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A picture row of a module's theme list; a tap opens the picture through {@link #dispatcher} (its target is the screen). */
public final class BriefHolder extends RecyclerView.ViewHolder {
    public TaskDispatcher2 dispatcher;

    public BriefHolder(View itemView, TaskDispatcher2 dispatcher) {
        super(itemView);
        this.dispatcher = dispatcher;
    }
}
