package com.norsalix.art.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.PaintingTaskAdapter;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.CheckInDayView;

import java.util.ArrayList;
import java.util.List;

/**
 * The check-in screen's grid: a header row with the check-in calendar and the hint and weekly
 * offers, then the festival's pictures and a footer that asks for the next page while pages come
 * in full. A calendar day that can be claimed (today, or an earlier day missed) reports its
 * rewards to {@link #listener}; picture taps go to {@link #taskListener}.
 */
public final class FestivalAdapter extends PaintingTaskAdapter {
    public static final int TYPE_HEADER = 2;

    /** The header's actions. */
    public interface Listener {
        void onLoadPage(int pageNum);

        void onHintReward5Click();

        void onHintReward10Click();

        void onWeeklyPurchaseClick();

        /** A day is claimed: its hint count, and its day number when it also gives a picture (else 0). */
        void onRewardClaim(int count, int day);
    }

    /** The picture grid's events. */
    public interface TaskListener {
        void onItemClick(int taskIndex, PaintingTaskBrief task);

        void onBitmapReady(int[] pixels, PaintingTaskBrief task, int position, boolean completed, Bitmap bitmap, boolean animated);

        void onSelectionChanged(boolean isSelected, View itemView, View countView);

        void onItemLongClick(PaintingTaskBrief task, boolean isInteresting);

        void onItemStatusChange(int taskIndex, PaintingTaskBrief task);

        void onScrollStart();

        void onLoadMore();

        void onAnimationStart();

        void onScrollEnd();

        void onScroll(float dx, float dy);

        void onAnimationEnd();
    }

    public Listener listener;
    public TaskListener taskListener;
    public final List<PaintingTaskBrief> tasks = new ArrayList<>();
    private int requestedPage;
    private int requestedAtCount = -1;

    public FestivalAdapter(Context context) {
        super(context);
        setOnTaskClickListener(new OnTaskClickListener() {
            @Override
            public void onLongClickStateChanged(boolean isShowing, View itemView, View previewView) {
                if (taskListener != null) {
                    taskListener.onSelectionChanged(isShowing, itemView, previewView);
                }
            }

            @Override
            public void onHeaderClick() {
            }

            @Override
            public void onFooterClick() {
            }

            @Override
            public void onTaskImageClick(int position, PaintingTaskBrief task) {
                onTaskClick(position, task);
            }

            @Override
            public void onTaskClick(int position, PaintingTaskBrief task) {
                if (taskListener != null) {
                    taskListener.onItemClick(tasks.indexOf(task), task);
                }
            }

            @Override
            public void onReload() {
                if (taskListener != null) {
                    taskListener.onLoadMore();
                }
                requestNextPage(true);
            }

            @Override
            public void onUnlockHalloweenPicsClick() {
            }

            @Override
            public void taskLongClick(int[] itemLocation, PaintingTaskBrief brief, int position, boolean isFinished,
                                      Bitmap bitmap, boolean isAnimated) {
                if (taskListener != null) {
                    taskListener.onItemLongClick(brief, isAnimated);
                }
            }

            @Override
            public void onExploreMoreClick() {
            }

            @Override
            public void onTaskSelected(PaintingTaskBrief task, boolean shouldLoad) {
                if (taskListener != null) {
                    taskListener.onItemStatusChange(tasks.indexOf(task), task);
                }
            }

            @Override
            public void onListScrolled(float dx, float dy) {
                if (taskListener != null) {
                    taskListener.onScroll(dx, dy);
                }
            }
        });
    }

    /** Replaces the pictures (every page loaded so far). */
    public void setItems(List<PaintingTaskBrief> list) {
        tasks.clear();
        tasks.addAll(list);
        setTasks(tasks);
    }

    /** Redraws the calendar and the pictures, after a claim or a picture taken. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Asks for the next page when the footer shows again after the last page arrived (the view
     * model stops once a page comes back short); a reload asks again for the same page.
     */
    private void requestNextPage(boolean retry) {
        if (listener == null) {
            return;
        }
        if (retry && requestedPage > 0) {
            listener.onLoadPage(requestedPage);
            return;
        }
        if (tasks.size() != requestedAtCount) {
            requestedAtCount = tasks.size();
            requestedPage++;
            listener.onLoadPage(requestedPage);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : super.getItemViewType(position - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_festival_check_in_header, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            bindHeader((HeaderHolder) holder);
            return;
        }
        super.onBindViewHolder(holder, position - 1);
        if (holder instanceof FooterHolder) {
            requestNextPage(false);
        }
    }

    private void bindHeader(HeaderHolder holder) {
        for (int i = 0; i < holder.days.getChildCount(); i++) {
            View child = holder.days.getChildAt(i);
            if (!(child instanceof CheckInDayView)) {
                continue;
            }
            CheckInDayView day = (CheckInDayView) child;
            day.updateStatus();
            day.setOnClickListener(v -> {
                // 0: a missed day to make up, 2: today; checked-in and future days take no claim.
                if (listener != null && (day.getStatus() == 0 || day.getStatus() == 2)) {
                    // The day counts as checked in once claimed (the set CheckInDayView reads).
                    java.util.HashSet<String> days = com.ixvonix.lib.PrefUtils.getStringSet(v.getContext(), "pref2022XmasCheckInDaySet");
                    days.add(String.valueOf(day.getDayCount()));
                    com.ixvonix.lib.PrefUtils.putStringSet(v.getContext(), "pref2022XmasCheckInDaySet", days);
                    day.updateStatus();
                    listener.onRewardClaim(day.getHintRewardCount(), day.getPicRewardCount() > 0 ? day.getDayCount() : 0);
                }
            });
        }
        holder.hint5.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHintReward5Click();
            }
        });
        holder.hint10.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHintReward10Click();
            }
        });
        holder.weekly.setOnClickListener(v -> {
            if (listener != null) {
                listener.onWeeklyPurchaseClick();
            }
        });
    }

    static final class HeaderHolder extends RecyclerView.ViewHolder {
        final GridLayout days;
        final View hint5;
        final View hint10;
        final View weekly;

        HeaderHolder(View view) {
            super(view);
            days = view.findViewById(R.id.gl_check_in_days);
            hint5 = view.findViewById(R.id.tv_hint_reward_5);
            hint10 = view.findViewById(R.id.tv_hint_reward_10);
            weekly = view.findViewById(R.id.tv_weekly_purchase);
        }
    }
}
