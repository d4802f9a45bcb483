/*
 * Shows items as full-width ImageViews built in code, each filled by Glide and given a
 * ClickHandler that passes taps on to taskClickListener. Every position reports the single view
 * type given to the constructor.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended pictures (or search results, view types 7 and 8); a tap tells
 * {@link #taskClickListener} which picture and where it was tapped ("recommend" or "search").
 */
public final class RecommendAdapter extends RecyclerView.Adapter<RecommendViewHolder> {
    /** Told of a tapped picture and where the tap came from. */
    public interface TaskClickListener {
        void onTaskClick(PaintingTaskBrief task, String from);
    }

    /**
     * No method here notifies the adapter, so callers that change items must call the notify
     * methods themselves.
     */
    public final List<PaintingTaskBrief> items = new ArrayList<>();
    public final int viewType;
    public TaskClickListener taskClickListener;

    public RecommendAdapter(int viewType, TaskClickListener taskClickListener) {
        this.viewType = viewType;
        this.taskClickListener = taskClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // WRAP_CONTENT height with adjustViewBounds keeps each picture's aspect ratio at the full
        // row width.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        image.setAdjustViewBounds(true);
        return new RecommendViewHolder(image, viewType);
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        PaintingTaskBrief brief = items.get(position);
        Glide.with(holder.imageView).load(brief.getPreview(false, false)).into(holder.imageView);
        // A new click handler with the holder, this adapter and the bound picture replaces the
        // previous one on each bind.
        holder.imageView.setOnClickListener(new ClickHandler(holder, this, brief, 7));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
