package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.DailyTaskAdapter;
import com.ixvonix.lib.JourneyTaskAdapter;
import com.ixvonix.lib.PaintingTaskAdapter;
import com.ixvonix.lib.RankingContentAdapter;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The long-press preview of a picture in a list: the picture's thumbnail shown over the dimmed
 * list at the place it was pressed (shifted by deltaX). Tapping the preview opens the picture
 * through the list's click listener; tapping outside closes it. The static helpers dim the list
 * around the pressed item while the preview is up.
 */
public final class TaskGuideHelper extends DialogFragment {
    public static final String TAG = "TaskGuideHelper";

    /** Window position of the pressed item. */
    @Nullable
    public int[] location;
    /** Same as {@link #location}, under the name the event screens use. */
    @Nullable
    public int[] highlightLocation;
    /** The list's click listener the preview opens the picture through. */
    @Nullable
    public Object clickListener;
    /** Same as {@link #clickListener}, under the name the event screens use. */
    @Nullable
    public Object listener;

    private PaintingTaskBrief task;
    private int taskTag;
    private int deltaX;
    private boolean isSelf;
    private Bitmap bitmap;

    public void setTask(PaintingTaskBrief task, int deltaX, boolean isSelf) {
        this.task = task;
        this.deltaX = deltaX;
        this.isSelf = isSelf;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        ImageView preview = new ImageView(requireContext());
        preview.setAdjustViewBounds(true);
        if (bitmap != null) {
            preview.setImageBitmap(bitmap);
        }
        preview.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            openTask();
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(preview, new ViewGroup.LayoutParams(
                bitmap != null ? bitmap.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                bitmap != null ? bitmap.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        int[] at = location != null ? location : highlightLocation;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (at != null && at.length >= 2) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.TOP | Gravity.START;
                params.x = at[0] + deltaX;
                params.y = at[1];
                window.setAttributes(params);
            }
        }
        return dialog;
    }

    /** Opens the previewed picture through whichever list listener the preview was given. */
    private void openTask() {
        if (task == null) {
            return;
        }
        Object target = clickListener != null ? clickListener : listener;
        if (target instanceof RankingContentAdapter.TaskClickListener) {
            ((RankingContentAdapter.TaskClickListener) target).onTaskClick(taskTag, task);
        } else if (target instanceof DailyTaskAdapter.TaskClickListener) {
            ((DailyTaskAdapter.TaskClickListener) target).onTaskClick(taskTag, task);
        } else if (target instanceof JourneyTaskAdapter.TaskClickListener) {
            ((JourneyTaskAdapter.TaskClickListener) target).onTaskClick(taskTag, task);
        } else if (target instanceof PaintingTaskAdapter.OnTaskClickListener) {
            ((PaintingTaskAdapter.OnTaskClickListener) target).onTaskClick(taskTag, task);
        }
    }

    /** The static helpers under the names the list screens call. */
    public static final class Companion {
        private Companion() {
        }

        /**
         * While a preview is up the list stops scrolling and the overlay and the long-click layer
         * show; both hide again when it ends.
         */
        public static void updateHighlight(boolean active, @Nullable View itemView, @Nullable View previewView,
                                           @NonNull RecyclerView recyclerView, @Nullable View notHighlightArea,
                                           @Nullable ViewGroup longClickContainer) {
            recyclerView.suppressLayout(active);
            int visibility = active ? View.VISIBLE : View.GONE;
            if (notHighlightArea != null) {
                notHighlightArea.setVisibility(visibility);
            }
            if (longClickContainer != null) {
                longClickContainer.setVisibility(visibility);
            }
            if (itemView != null) {
                itemView.setPressed(active);
            }
        }

        public static void showHighlight(boolean active, @Nullable View itemView, @Nullable View previewView,
                                         @NonNull RecyclerView recyclerView, @Nullable View notHighlightArea,
                                         @Nullable ViewGroup longClickContainer) {
            updateHighlight(active, itemView, previewView, recyclerView, notHighlightArea, longClickContainer);
        }

        /**
         * Shows the preview of a long-pressed picture; the observer watches the preview's
         * lifecycle (it clears the highlight when the preview goes).
         */
        public static TaskGuideHelper showPreview(int[] location, PaintingTaskBrief task, int taskTag, boolean isJigsaw,
                                                  Bitmap bitmap, boolean isCollected, Object clickListener,
                                                  LifecycleObserver observer, FragmentManager fragmentManager, boolean forceShow) {
            TaskGuideHelper dialog = GuideHighlighter.newInstance(forceShow);
            dialog.location = location;
            dialog.setTask(task, 0, false);
            dialog.taskTag = taskTag;
            dialog.clickListener = clickListener;
            dialog.setBitmap(bitmap);
            dialog.getLifecycle().addObserver(observer);
            dialog.show(fragmentManager, TAG);
            return dialog;
        }
    }

    /** The same helpers under the names the daily and event screens call. */
    public static final class GuideHighlighter {
        private GuideHighlighter() {
        }

        public static void highlight(boolean active, @Nullable View itemView, @Nullable View previewView,
                                     @NonNull RecyclerView recyclerView, @Nullable View notHighlightArea,
                                     @Nullable ViewGroup longClickContainer) {
            Companion.updateHighlight(active, itemView, previewView, recyclerView, notHighlightArea, longClickContainer);
        }

        /** A preview; forceShow keeps it open while the list refreshes behind it. */
        public static TaskGuideHelper newInstance(boolean forceShow) {
            TaskGuideHelper dialog = new TaskGuideHelper();
            Bundle args = new Bundle();
            args.putBoolean("force_show", forceShow);
            dialog.setArguments(args);
            return dialog;
        }

        public static TaskGuideHelper create(boolean forceShow) {
            return newInstance(forceShow);
        }
    }
}
