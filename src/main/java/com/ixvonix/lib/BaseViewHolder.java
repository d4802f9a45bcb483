package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.view.ItemLoadingView;

/**
 * Base of the list item holders: keeps the item listener and the layout type, and finds the
 * item's loading animation (animation_view) when the layout has one.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final ItemListener listener;
    public final int layoutType;
    public final ItemLoadingView loadingView;

    public BaseViewHolder(View itemView, ItemListener listener, int layoutType) {
        super(itemView);
        this.listener = listener;
        this.layoutType = layoutType;
        View loading = itemView.findViewById(ViewIdRes.animation_view);
        this.loadingView = loading instanceof ItemLoadingView ? (ItemLoadingView) loading : null;
    }

    /** Called once the item's picture has loaded: tells the listener which position is shown. */
    public void onImageShown() {
        if (listener != null) {
            listener.onItemImageShown(getBindingAdapterPosition());
        }
    }
}
