package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.RankingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranking tab's list of leaderboards: one row per {@link RankingItem} (its icon and name), the
 * selected row marked as selected. A tap goes to {@link #onItemClickListener}.
 */
public final class RankingTitleAdapter extends RecyclerView.Adapter<RankingTitleAdapter.Holder> {

    /** Told which leaderboard was picked and whether the screen should scroll back to its top. */
    public interface OnItemClickListener {
        void onItemClick(@NonNull RankingItem item, boolean needScrollTitleToItem);
    }

    public final Context context;
    public final List<RankingItem> items = new ArrayList<>();
    /** Index of the selected row; null before the first list arrives. */
    public Integer selectedIndex;
    public OnItemClickListener onItemClickListener;

    public RankingTitleAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows; a selection past the new end falls back to the first row. */
    public void setItems(List<RankingItem> list) {
        items.clear();
        items.addAll(list);
        if (selectedIndex == null || selectedIndex >= items.size()) {
            selectedIndex = items.isEmpty() ? null : 0;
        }
        notifyDataSetChanged();
    }

    /** The selected leaderboard, null when there is none. */
    public RankingItem getSelectedItem() {
        if (selectedIndex == null || selectedIndex < 0 || selectedIndex >= items.size()) {
            return null;
        }
        return items.get(selectedIndex);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RankingItem item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.name.setText(item.getName() == null ? "" : item.getName());
        holder.itemView.setSelected(selectedIndex != null && selectedIndex == position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_title);
        }
    }
}
