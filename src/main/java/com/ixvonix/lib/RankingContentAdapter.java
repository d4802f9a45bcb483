/*
 * Holds its own copy of the tasks given to setTasks and binds each one to a row inflated from
 * item_ranking_content. Glide loads the row's preview. A tap and a long press go to the listener,
 * and binding itself reports the row through onTaskShown. A long press can only be reported once
 * the preview holds a bitmap, because the listener is handed that bitmap and the preview's window
 * location.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * One leaderboard's pictures in rank order: each row shows its rank (from 1) and the picture.
 * Taps and long presses go to {@link #taskClickListener}.
 */
public final class RankingContentAdapter extends RecyclerView.Adapter<RankingContentAdapter.Holder> {

    /** What the ranking list reports to its screen. */
    public interface TaskClickListener {
        void onTaskLongClickChanged(boolean active, View view, View view2);

        void onListScrollStart();

        void onTouchPosition(float x, float y);

        /**
         * location is the preview's window position from getLocationInWindow. taskTag is the row's
         * adapter position at the time of the press.
         */
        void onTaskLongClick(int[] location, PaintingTaskBrief task, int taskTag, boolean isJigsaw, Bitmap thumb, boolean isCollected);

        void onListScrollEnd();

        void onTaskDownloaded(PaintingTaskBrief task, boolean isDownloaded);

        void onLoadMore();

        void onRefresh();

        void onTaskClick(int taskTag, PaintingTaskBrief task);

        void onFooterClick();

        void onTaskShown(int taskTag, PaintingTaskBrief task);
    }

    public final Context context;
    public TaskClickListener taskClickListener;
    private final List<PaintingTaskBrief> tasks = new ArrayList<>();

    public RankingContentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every row and redraws the whole list; an empty list leaves no rows.
     */
    public void setTasks(List<PaintingTaskBrief> list) {
        tasks.clear();
        tasks.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy, so changes made through it reach no adapter
     * notification.
     */
    public List<PaintingTaskBrief> getTasks() {
        return tasks;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PaintingTaskBrief task = tasks.get(position);
        // Whether the task is Done is passed to getPreview, so finished and unfinished pictures
        // can get different previews.
        boolean finished = task.getExecuteStatus() == ExecuteStatus.Done;
        // Ranks are one-based: position 0 shows "1".
        holder.rank.setText(String.valueOf(position + 1));
        // The Glide load is started only when ContextUtils.isValidContext accepts the context.
        if (ContextUtils.isValidContext(context)) {
            Glide.with(context).load(task.getPreview(finished, false)).into(holder.preview);
        }
        holder.itemView.setOnClickListener(v -> {
            if (taskClickListener != null) {
                // The position is read at tap time, so it follows moves since binding, while task
                // stays the one captured when the row was bound.
                taskClickListener.onTaskClick(holder.getBindingAdapterPosition(), task);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returns false, leaving the press unconsumed, when there is no listener or the
            // preview does not yet hold a BitmapDrawable.
            if (taskClickListener == null || !(holder.preview.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap bitmap = ((BitmapDrawable) holder.preview.getDrawable()).getBitmap();
            int[] location = new int[2];
            holder.preview.getLocationInWindow(location);
            // The long-press state change is sent before the long-click details.
            taskClickListener.onTaskLongClickChanged(true, holder.itemView, holder.preview);
            // isCollected is true only when getCollect() is above zero.
            taskClickListener.onTaskLongClick(location, task, holder.getBindingAdapterPosition(), task.isJigsaw(), bitmap, task.getCollect() > 0);
            return true;
        });
        if (taskClickListener != null) {
            // This fires on every bind with the bind-time position, so a row scrolled back into
            // view is reported again.
            taskClickListener.onTaskShown(position, task);
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView rank;
        final ImageView preview;

        Holder(View view) {
            super(view);
            rank = view.findViewById(R.id.tv_rank);
            preview = view.findViewById(R.id.iv_preview);
        }
    }
}
