package com.ixvonix.lib;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

/** Base of the task grids: their context and the ids of the tasks the user has unlocked. */
public abstract class BaseTaskAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Context context;
    public HashSet<String> unlockedTaskIds = new HashSet<>();

    protected BaseTaskAdapter(Context context) {
        this.context = context;
    }
}
