/*
 * Keeps crash log texts in a list the adapter owns and shows each one in its own padded,
 * selectable text view built in code rather than from a layout. setLogs replaces the whole list
 * and redraws every row, and binding sets a row's text from that list by position.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Shows each stored crash log as a row of text. */
public final class CrashLogAdapter extends RecyclerView.Adapter<CrashLogAdapter.Holder> {
    private final Context context;
    private final List<String> logs = new ArrayList<>();

    public CrashLogAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the shown logs. */
    public void setLogs(List<String> newLogs) {
        // The list is cleared and refilled rather than swapped for newLogs, so later changes to
        // the caller's list do not reach the rows. notifyDataSetChanged redraws all rows, since no
        // finer change is known.
        logs.clear();
        logs.addAll(newLogs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12 dp to pixels using the screen density; for example, a density of 2.0 gives
        // 24 px on each side. The int cast drops any fraction, so a density of 1.5 gives 18 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // Selectable text lets the user copy part of a log.
        text.setTextIsSelectable(true);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(logs.get(position));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
