package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the remote-config check list; a click on it opens the config of its row.
 */
public final class ConfigItemViewHolder extends RecyclerView.ViewHolder {
    public ConfigItemViewHolder(View itemView) {
        super(itemView);
    }
}
