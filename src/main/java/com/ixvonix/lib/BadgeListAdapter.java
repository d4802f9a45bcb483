/*
 * RecyclerView adapter that shows each BadgeQuesModel as one full-width TextView holding its key.
 * items is read on every count and bind, so a caller that replaces or changes it must notify the
 * adapter itself.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Lists badge quests, one row each showing the quest's key; callers replace {@link #items} and rebind. */
public class BadgeListAdapter extends RecyclerView.Adapter<BadgeListAdapter.Holder> {
    public List<BadgeQuesModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // RecyclerView.LayoutParams with match-parent width makes each row span the list, and
        // wrap-content height fits the text.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Position indexes items directly, so items must not shrink before the adapter is
        // notified.
        holder.text.setText(items.get(position).key);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
