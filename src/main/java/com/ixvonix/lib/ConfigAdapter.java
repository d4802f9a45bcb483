/*
 * Shows remote-config entries as rows. setItems swaps in a new list and redraws everything. A full
 * bind fills the key and value text. A bind with the "expand" payload only reapplies the line
 * limit and arrow turn from the item's expand flag. Each row's clicks go to an ActionClickListener
 * of kind 11, given the holder and this adapter.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.firebase.remoteconfig.validation.model.FirebaseConfigItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote-config check list: each row shows a key and its value, the value cut to one line
 * until the row is expanded (a rebind with the "expand" payload changes only that).
 */
public final class ConfigAdapter extends RecyclerView.Adapter<ConfigViewHolder> {
    /** The listed entries. */
    public static final class State {
        public final List<FirebaseConfigItem> items = new ArrayList<>();
    }

    public final State state = new State();

    public void setItems(List<FirebaseConfigItem> items) {
        state.items.clear();
        // The entries are copied into the adapter's own list, so later adds or removes on the
        // caller's list don't reach the rows.
        state.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConfigViewHolder holder = ConfigViewHolder.create(parent.getContext());
        // The listener is set once per holder when it is created, not on each bind, so a recycled
        // row keeps a single listener.
        holder.itemView.setOnClickListener(new ActionClickListener(11, holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(ConfigViewHolder holder, int position) {
        FirebaseConfigItem item = state.items.get(position);
        holder.binding.keyView.setText(item.getKey());
        holder.binding.valueView.setText(item.getValue());
        bindExpand(holder, item);
    }

    @Override
    public void onBindViewHolder(ConfigViewHolder holder, int position, List<Object> payloads) {
        // Any other payload, or an empty payload list, falls through to the full bind.
        if (payloads.contains("expand")) {
            bindExpand(holder, state.items.get(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private static void bindExpand(ConfigViewHolder holder, FirebaseConfigItem item) {
        // Expanded means unlimited lines and the arrow at 90 degrees. Collapsed means one line and
        // 0 degrees.
        holder.binding.valueView.setMaxLines(item.getExpand() ? Integer.MAX_VALUE : 1);
        holder.arrowView.setRotation(item.getExpand() ? 90f : 0f);
    }

    @Override
    public int getItemCount() {
        return state.items.size();
    }
}
