/*
 * Builds a two-column grid in code and gives it a TaskAdapter, a PagedListAdapter that matches
 * items across pages by task id. A tap on a cell first moves that task's id to the end of
 * recordedTaskIds. handleSelection then builds a "daily" painting intent and launches it through
 * the LazyFlagHolder that lazyFlag yields.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily task list: a grid of the days' pictures (rvTaskList, fed a paged list), whose picks
 * are recorded and opened through the fragment's screen opener ({@link #lazyFlag}).
 */
public class RecordFragment extends Fragment {
    /** Where the daily list was opened from ("push" when from a notification). */
    public static String launchSource;

    /**
     * Created on the first getValue from SwitchTask; handleSelection casts the value to
     * LazyFlagHolder.
     */
    public final LazyValue<Object> lazyFlag = LazyUtils.lazy(new SwitchTask(this, 20));
    public RecyclerView rvTaskList;
    public PagedListAdapter<PaintingTaskBrief, RecyclerView.ViewHolder> paintingTaskAdapter;
    public CalendarGuideDialog guideDialog;
    /** The ids of the tasks picked here, oldest first. */
    public final List<String> recordedTaskIds = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each onCreateView makes a new list and a new adapter, replacing the earlier fields.
        rvTaskList = new RecyclerView(inflater.getContext());
        rvTaskList.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        paintingTaskAdapter = new TaskAdapter(this);
        rvTaskList.setAdapter(paintingTaskAdapter);
        return rvTaskList;
    }

    /** Records that the task was picked. */
    public void recordTask(String id) {
        // Removing before adding keeps one entry per id, with the latest pick last: picks A, B, A
        // give [B, A].
        recordedTaskIds.remove(id);
        recordedTaskIds.add(id);
    }

    /** Opens the picked task's painting screen. */
    public static void handleSelection(RecordFragment fragment, PaintingTaskBrief brief) {
        // Without a context nothing is launched; requireContext below would throw instead.
        if (fragment.getContext() == null) {
            return;
        }
        ((LazyFlagHolder) fragment.lazyFlag.getValue())
                .launch(PaintingTaskIntents.createIntent(fragment.requireContext(), brief, "daily"));
    }

    static final class TaskAdapter extends PagedListAdapter<PaintingTaskBrief, RecyclerView.ViewHolder> {
        final RecordFragment fragment;

        TaskAdapter(RecordFragment fragment) {
            super(new DiffUtil.ItemCallback<PaintingTaskBrief>() {
                @Override
                public boolean areItemsTheSame(@NonNull PaintingTaskBrief a, @NonNull PaintingTaskBrief b) {
                    // Two items count as the same picture when their ids are equal.
                    return a.getId().equals(b.getId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull PaintingTaskBrief a, @NonNull PaintingTaskBrief b) {
                    // Contents are compared with PaintingTaskBrief.equals, which decides whether a
                    // row is rebound.
                    return a.equals(b);
                }
            });
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Cell height is half the parent's width, such as 540 for 1080. It needs the parent
            // already measured, since an unmeasured parent has width 0.
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 2));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PaintingTaskBrief brief = getItem(position);
            // getItem gives null for a paged placeholder that is not loaded yet; such a row gets
            // no image or listener.
            if (brief == null) {
                return;
            }
            Glide.with(holder.itemView).load(brief.getPreview(false, false)).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                // The pick is recorded before the painting screen is launched.
                fragment.recordTask(brief.getId());
                handleSelection(fragment, brief);
            });
        }
    }
}
