/*
 * Grid of a badge's pictures. submitTaskList copies the given list into tasks and redraws every
 * row. Each row is an ImageView whose preview Glide loads, faded when the task is not enabled.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/** The pictures of a badge; a task that is not enabled is shown faded. */
public final class BadgeTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<PaintingTaskBrief> tasks = new ArrayList<>();

    public void submitTaskList(List<PaintingTaskBrief> list) {
        // Clearing first means a null list empties the grid instead of keeping the old tasks.
        tasks.clear();
        if (list != null) {
            tasks.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Height is half the parent's width at creation time; for example, a parent 1080px wide
        // gives rows 540px high.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 2));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaintingTaskBrief brief = tasks.get(position);
        // Disabled tasks get 40% opacity. Alpha is set on every bind because a recycled view keeps
        // the last value.
        holder.itemView.setAlpha(brief.getEnable() ? 1f : 0.4f);
        // Glide loads into the row view itself and cancels any earlier request on that view, so a
        // recycled row does not show a stale picture.
        Glide.with(holder.itemView).load(brief.getPreview(false, false)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }
}
