/*
 * Fills a RecyclerView with one header row at position 0 followed by one row per achievement, so
 * every row position is one more than its index in the internal list. The header reads the public
 * hint and diamond fields when it is bound, so a caller that changes them has to notify the
 * adapter before the header shows the new values. Each click handler reads the listener when the
 * tap happens, and the reward buttons rebind their own row after reporting, so the row can reflect
 * the reward state the listener leaves behind.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.Achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievements screen's list: a header row (close, the hint and diamond balances, the store)
 * and one row per achievement with its level and, while a reached level's reward waits, the
 * buttons to take it or all of them. Taps go to {@link #listener}.
 */
public final class AchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type depends only on position: position 0 is the header and every other position is
     * an achievement row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ACHIEVEMENT = 1;

    /** What the list reports to its screen. */
    public interface Listener {
        void onCloseClicked();

        void onStoreClicked();

        void onAchievementClicked(@NonNull Achievement achievement);

        void onGetHintsClicked(@NonNull Achievement achievement);

        void onCollectAllClicked(@NonNull Achievement achievement);
    }

    public final Context context;
    public Listener listener;
    /** The hint balance shown in the header; Integer.MAX_VALUE stands for unlimited. */
    public int hintCount;
    public int diamondCount;
    private final List<Achievement> achievements = new ArrayList<>();

    public AchievementAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the rows; every row, the header included, is then rebound.
     */
    public void setAchievements(List<Achievement> list) {
        achievements.clear();
        achievements.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Counts achievements only, one fewer than getItemCount, which adds the header.
     */
    public int getAchievementCount() {
        return achievements.size();
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty list still shows the header row.
        return achievements.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ACHIEVEMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_achievement_header, parent, false));
        }
        return new AchievementHolder(inflater.inflate(R.layout.item_achievement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder header = (HeaderHolder) holder;
            // Integer.MAX_VALUE means unlimited hints and shows the unlimited text; any other
            // value is formatted into the count text, so 12 shows the count string filled with
            // "12".
            header.hints.setText(hintCount == Integer.MAX_VALUE
                    ? context.getString(R.string.achievement_hint_unlimited)
                    : context.getString(R.string.achievement_hint_count, String.valueOf(hintCount)));
            header.diamonds.setText(String.valueOf(diamondCount));
            // The listener is read inside the lambda, so one set after binding still gets the
            // taps.
            header.close.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCloseClicked();
                }
            });
            header.store.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onStoreClicked();
                }
            });
            return;
        }
        AchievementHolder row = (AchievementHolder) holder;
        // Shifts past the header: position 3 shows achievements.get(2).
        Achievement achievement = achievements.get(position - 1);
        row.title.setText(context.getString(R.string.achievement_title, achievement.getAchievementId(), achievement.getLevel()));
        boolean waiting = achievement.isCurrentLevelAchieved();
        row.get.setVisibility(waiting ? View.VISIBLE : View.GONE);
        // Collect all appears only when more than one level lies between the reached level and the
        // collected one: level 5 with 3 collected shows it, level 4 with 3 collected hides it.
        row.collectAll.setVisibility(achievement.getLevel() - achievement.getCollectedLevel() > 1 ? View.VISIBLE : View.GONE);
        row.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAchievementClicked(achievement);
            }
        });
        row.get.setOnClickListener(v -> {
            // Checks the state again at tap time, because it can change after the row was bound;
            // notifyItemChanged then rebinds the row so the buttons match the state the listener
            // leaves.
            if (listener != null && achievement.isCurrentLevelAchieved()) {
                listener.onGetHintsClicked(achievement);
                notifyItemChanged(holder.getBindingAdapterPosition());
            }
        });
        // This button also needs the current level to be reached, not only a gap of more than one
        // level.
        row.collectAll.setOnClickListener(v -> {
            if (listener != null && achievement.isCurrentLevelAchieved()) {
                listener.onCollectAllClicked(achievement);
                notifyItemChanged(holder.getBindingAdapterPosition());
            }
        });
    }

    /**
     * Looks up the header's views once, from the item_achievement_header layout.
     */
    static final class HeaderHolder extends RecyclerView.ViewHolder {
        final View close;
        final TextView hints;
        final TextView diamonds;
        final View store;

        HeaderHolder(View view) {
            super(view);
            close = view.findViewById(R.id.iv_achievement_close);
            hints = view.findViewById(R.id.tv_achievement_hints);
            diamonds = view.findViewById(R.id.tv_achievement_diamonds);
            store = view.findViewById(R.id.tv_achievement_store);
        }
    }

    /**
     * Looks up the title and the two reward buttons of one item_achievement row.
     */
    static final class AchievementHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final View get;
        final View collectAll;

        AchievementHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_achievement_title);
            get = view.findViewById(R.id.tv_achievement_get);
            collectAll = view.findViewById(R.id.tv_achievement_collect_all);
        }
    }
}
