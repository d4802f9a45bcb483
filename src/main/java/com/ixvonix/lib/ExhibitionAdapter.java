/*
 * Keeps its own list of exhibition items and shows each one as a single image in a RecyclerView.
 * setItems replaces the whole list and redraws it. Views are built in code, and Glide loads each
 * item's preview on bind.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** The exhibition strip's pictures, each shown by its finished preview. */
public final class ExhibitionAdapter extends RecyclerView.Adapter<ExhibitionAdapter.Holder> {
    private final List<ItemExhibitionInfo> items = new ArrayList<>();

    /** Replaces the pictures; null empties the strip. */
    public void setItems(List<ItemExhibitionInfo> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // The whole list is redrawn because the new items may differ at any position and no diff
        // is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type becomes the view type, but every type gets the same ImageView below.
        return items.get(position).type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // The width wraps and the height fills the strip. With adjustViewBounds the image keeps
        // its aspect ratio, so its width follows the picture.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setAdjustViewBounds(true);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemExhibitionInfo item = items.get(position);
        // Glide replaces any earlier load on a recycled view, so a reused holder shows only its
        // newest item.
        Glide.with(holder.image).load(item.brief.getPreview(true, false)).into(holder.image);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
