/*
 * Shows received remote-config entries in a RecyclerView, one row per entry of keys, in that
 * list's order. Callers fill keys and configMap directly, and the adapter reads both when a row is
 * bound, so a change appears only after the adapter is notified.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Rows of received remote-config entries: one row per key in keys, showing the key and its value
 * from configMap.
 */
public final class FirebaseConfigAdapter extends RecyclerView.Adapter<FirebaseConfigAdapter.Holder> {
    private final LayoutInflater inflater;
    /**
     * Values looked up by key when a row is bound; a key absent here gives null as that row's
     * value text.
     */
    public final LinkedHashMap<String, String> configMap = new LinkedHashMap<>();
    public final ArrayList<String> keys = new ArrayList<>();

    public FirebaseConfigAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new Holder(inflater.inflate(R.layout.item_firebase_config, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String key = keys.get(position);
        holder.key.setText(key);
        holder.value.setText(configMap.get(key));
    }

    @Override
    public int getItemCount() {
        // Row count follows keys, not configMap, so a map entry whose key is not in keys is never
        // shown.
        return keys.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView key;
        final TextView value;

        Holder(View itemView) {
            super(itemView);
            key = itemView.findViewById(R.id.tv_config_key);
            value = itemView.findViewById(R.id.tv_config_value);
        }
    }
}
