/*
 * Keeps the shown pictures in a list, which setTasks copies and submitList takes as given, and
 * binds each grid cell from it by position. Binding loads the preview with Glide, sets the star's
 * opacity from the picture's collect count, and wires tap, long-press and star listeners that
 * report to clickListener when one is set. The star flips the picture's collect state, rewrites
 * the saved id set in preferences and updates the star at once. Recycling a cell reports the
 * picture as unbound and clears the cell's task.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A daily card's (or badge tab's) pictures in a grid: each cell shows the picture and its collect
 * star, lit while the picture is collected. A tap opens it through {@link #clickListener}, a long
 * press shows its preview, and tapping the star collects or uncollects it (collected ids are kept
 * under {@link #PREF_COLLECTED_TASK_IDS}).
 */
public final class DailyTaskAdapter extends BaseTaskAdapter<DailyTaskAdapter.Holder> {
    public static final String PREF_COLLECTED_TASK_IDS = "prefCollectedTaskIds";

    /** What the daily grid reports to its screen. */
    public interface TaskClickListener {
        void onTaskClick(int pos, PaintingTaskBrief task);

        void onHighlightChanged(boolean enable, View v, View anchor);

        void onCollectAnimate(float x, float y);

        void onShowGuide(int[] location, PaintingTaskBrief task, int deltaX, boolean isSelf, Bitmap bitmap, boolean forceShow);

        void onTaskUnbound(int pos, PaintingTaskBrief task);

        void onTaskRecorded(PaintingTaskBrief task, boolean v);

        void onPageStart();

        void onPageEnd();

        void onRefresh();

        void onScrollStart();

        void onScrollEnd();
    }

    /**
     * Can be null; each place that calls it checks for null first, except that the star tap still
     * flips and saves without it.
     */
    public TaskClickListener clickListener;
    private List<PaintingTaskBrief> tasks = new ArrayList<>();

    public DailyTaskAdapter(Context context) {
        super(context);
    }

    /** Takes a whole list at once. */
    public void setTasks(List<PaintingTaskBrief> list) {
        // The list is copied, so later changes to the caller's list do not change the grid until
        // setTasks is called again.
        tasks = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Takes a page-loaded list; reading its items lets it load further pages. */
    @SuppressWarnings("unchecked")
    public void submitList(List<? extends PaintingTaskBrief> list) {
        // The list is kept as is, not copied as in setTasks, so the reads in getTask go to that
        // list. The cast is unchecked, and the adapter only reads from the list.
        tasks = (List<PaintingTaskBrief>) list;
        notifyDataSetChanged();
    }

    public PaintingTaskBrief getTask(int position) {
        // A position out of range gives null instead of throwing; for example, position 5 of a
        // 5-item list returns null, and binding then blanks the cell.
        return position >= 0 && position < tasks.size() ? tasks.get(position) : null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PaintingTaskBrief task = getTask(position);
        // A null task leaves the cell empty with its listeners removed, so listeners from a
        // picture the cell showed earlier cannot fire.
        if (task == null) {
            holder.preview.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            holder.collect.setOnClickListener(null);
            return;
        }
        // The task is stored so that onViewRecycled knows which picture to report.
        holder.task = task;
        boolean finished = task.getExecuteStatus() == ExecuteStatus.Done;
        Glide.with(context).load(task.getPreview(finished, false)).into(holder.preview);
        // A collect count above 0 means collected and gives full opacity; otherwise the star is
        // dimmed to 0.3.
        holder.collect.setAlpha(task.getCollect() > 0 ? 1.0F : 0.3F);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The position is read when the tap happens, because the item may have moved since
                // the cell was bound.
                clickListener.onTaskClick(holder.getBindingAdapterPosition(), task);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Only a bitmap preview can be handed to the guide. Until Glide has set a
            // BitmapDrawable, returning false leaves the long press unconsumed.
            if (clickListener == null || !(holder.preview.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap bitmap = ((BitmapDrawable) holder.preview.getDrawable()).getBitmap();
            int[] location = new int[2];
            holder.preview.getLocationInWindow(location);
            clickListener.onHighlightChanged(true, holder.itemView, holder.preview);
            clickListener.onShowGuide(location, task, 0, false, bitmap, false);
            return true;
        });
        holder.collect.setOnClickListener(v -> {
            // Flips the state: a count of 0 or below becomes 1, and a count above 0 becomes 0, so
            // a count of 3 also becomes 0.
            boolean collect = task.getCollect() <= 0;
            task.setCollect(collect ? 1 : 0);
            // The saved id set is read, changed and written back on each tap. Because it is a set,
            // adding an id that is already there or removing one that is absent changes nothing.
            HashSet<String> ids = PrefUtils.getStringSet(context, PREF_COLLECTED_TASK_IDS);
            if (collect) {
                ids.add(task.getId());
            } else {
                ids.remove(task.getId());
            }
            PrefUtils.putStringSet(context, PREF_COLLECTED_TASK_IDS, ids);
            // The star is set directly rather than by rebinding, so the preview is not loaded
            // again.
            holder.collect.setAlpha(collect ? 1.0F : 0.3F);
            if (collect && clickListener != null) {
                int[] at = new int[2];
                v.getLocationInWindow(at);
                // Gives the centre of the star in window coordinates; for example, a 40 by 40 star
                // at (100, 200) gives (120, 220). Dividing by 2F keeps the half pixel for odd
                // sizes.
                clickListener.onCollectAnimate(at[0] + v.getWidth() / 2F, at[1] + v.getHeight() / 2F);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        // Only cells that held a picture are reported. The position can be
        // RecyclerView.NO_POSITION when the item is no longer in the adapter.
        if (holder.task != null && clickListener != null) {
            clickListener.onTaskUnbound(holder.getBindingAdapterPosition(), holder.task);
        }
        // Cleared so that the cell reports nothing if it is recycled again without being bound to
        // a picture.
        holder.task = null;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final ImageView collect;
        PaintingTaskBrief task;

        Holder(View view) {
            super(view);
            preview = view.findViewById(R.id.iv_task_preview);
            collect = view.findViewById(R.id.iv_task_collect);
        }
    }
}
