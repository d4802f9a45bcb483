/*
 * Lists remote-config entries whose open or closed state is kept in the adapter, not in the items.
 * A row counts as expanded when its key is in expandedKeys. Each bind sets the key and value text,
 * shows or hides the value view, turns the arrow, and installs a fresh ClickHandler of kind 5 with
 * the holder, this adapter and the value view.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.firebase.remoteconfig.validation.model.FirebaseConfigItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The remote-config list whose rows open in place: the keys in {@link #expandedKeys} show their
 * value, the others only their key with the arrow turned.
 */
public final class ConfigListAdapter extends RecyclerView.Adapter<ConfigViewHolder> {
    public final List<FirebaseConfigItem> items = new ArrayList<>();
    /**
     * Keys match by equality, so items that share a key open and close together.
     */
    public final Set<String> expandedKeys = new HashSet<>();

    public FirebaseConfigItem itemAt(int position) {
        return items.get(position);
    }

    @Override
    public ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ConfigViewHolder.create(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ConfigViewHolder holder, int position) {
        FirebaseConfigItem item = items.get(position);
        boolean expanded = expandedKeys.contains(item.getKey());
        holder.binding.keyView.setText(item.getKey());
        holder.binding.valueView.setText(item.getValue());
        holder.detailView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.arrowView.setRotation(expanded ? 0f : 90f);
        holder.itemView.setOnClickListener(new ClickHandler(holder, this, holder.detailView, 5));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
