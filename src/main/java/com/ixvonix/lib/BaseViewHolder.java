package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

import com.norsalix.art.view.ItemLoadingView;

/**
 * Base of the list item holders: keeps the item listener and the layout type, and finds the
 * item's loading animation (animation_view) when the layout has one.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final ItemListener listener;
    public final int layoutType;
    public final ItemLoadingView loadingView;
    /** The item's picture (iv_image), when the layout has one. */
    public final AppCompatImageView imageView;

    public BaseViewHolder(View itemView, ItemListener listener, int layoutType) {
        super(itemView);
        this.listener = listener;
        this.layoutType = layoutType;
        View loading = itemView.findViewById(ViewIdRes.animation_view);
        this.loadingView = loading instanceof ItemLoadingView ? (ItemLoadingView) loading : null;
        View image = itemView.findViewById(R.id.iv_image);
        this.imageView = image instanceof AppCompatImageView ? (AppCompatImageView) image : null;
    }

    /** Called once the item's picture has loaded: tells the listener which position is shown. */
    public void onImageShown() {
        if (listener != null) {
            listener.onItemImageShown(getBindingAdapterPosition());
        }
    }
}
