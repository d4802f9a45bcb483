package com.ixvonix.lib;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the remote-config check list: the key with an arrow, and below it the value, shown
 * in full while the row is expanded.
 */
public final class ConfigViewHolder extends RecyclerView.ViewHolder {
    /** The row's text views. */
    public static final class Binding {
        public final TextView keyView;
        public final TextView valueView;

        public Binding(TextView keyView, TextView valueView) {
            this.keyView = keyView;
            this.valueView = valueView;
        }
    }

    public final Binding binding;
    public final TextView arrowView;
    public final View detailView;

    private ConfigViewHolder(LinearLayout row, Binding binding, TextView arrowView) {
        super(row);
        this.binding = binding;
        this.arrowView = arrowView;
        this.detailView = binding.valueView;
    }

    /** A row for the list: key line with its arrow, value line under it. */
    public static ConfigViewHolder create(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        LinearLayout header = new LinearLayout(context);
        TextView key = new TextView(context);
        header.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView arrow = new TextView(context);
        arrow.setText(">");
        header.addView(arrow);
        row.addView(header);
        TextView value = new TextView(context);
        row.addView(value);
        return new ConfigViewHolder(row, new Binding(key, value), arrow);
    }
}
