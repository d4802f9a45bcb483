package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.Serializable;

/**
 * Shows a finished picture (tag "task_detail_dialog"): the task's finished preview when its brief is given.
 * The lists open it for tasks already done instead of the painting screen; it closes through its own button.
 */
public class TaskDetailDialog extends DialogFragment {
    private static final String KEY_TASK_ID = "task_id";
    private static final String KEY_BRIEF = "brief";

    /** The flags of the lists' calls name which arguments they leave at their defaults; both are read as given. */
    public static TaskDetailDialog newInstance(String taskId, PaintingTaskBrief brief, int flags) {
        return newInstance(taskId, brief);
    }

    public static TaskDetailDialog newInstance(String taskId, PaintingTaskBrief brief) {
        TaskDetailDialog dialog = new TaskDetailDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TASK_ID, taskId);
        if (brief instanceof Serializable) {
            args.putSerializable(KEY_BRIEF, (Serializable) brief);
        }
        dialog.setArguments(args);
        dialog.brief = brief;
        return dialog;
    }

    public static final class Companion {
        private Companion() {
        }

        public static TaskDetailDialog newInstance(String taskId, PaintingTaskBrief brief, int flags) {
            return TaskDetailDialog.newInstance(taskId, brief);
        }
    }

    public static final class TaskDetailDialogFactory {
        private TaskDetailDialogFactory() {
        }

        public static TaskDetailDialog newInstance(String taskId, PaintingTaskBrief brief, int flags) {
            return TaskDetailDialog.newInstance(taskId, brief);
        }

        public static TaskDetailDialog create(String taskId, PaintingTaskBrief brief, int flags) {
            return TaskDetailDialog.newInstance(taskId, brief);
        }

        public static int defaultFlag;

        /** Saves the picture to the device's gallery under the title; returns its address, or null if it could not be saved. */
        public static String saveBitmap(android.content.ContentResolver resolver, android.graphics.Bitmap bitmap, String title, String description) {
            return android.provider.MediaStore.Images.Media.insertImage(resolver, bitmap, title, description);
        }
    }

    private PaintingTaskBrief brief;
    /** The preview's view while it loads; hidden when the load fails (ResultCallback kind 0). */
    public android.view.View lottiePreviewAnimation;

    public String getTaskId() {
        Bundle args = getArguments();
        return args != null ? args.getString(KEY_TASK_ID) : null;
    }

    public PaintingTaskBrief getBrief() {
        if (brief == null && getArguments() != null) {
            Object saved = getArguments().getSerializable(KEY_BRIEF);
            if (saved instanceof PaintingTaskBrief) {
                brief = (PaintingTaskBrief) saved;
            }
        }
        return brief;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.task_detail_dialog_title)
                .setNegativeButton(R.string.watch_ad_dialog_close, null);
        PaintingTaskBrief task = getBrief();
        String preview = task != null ? task.getPreview(true, true) : null;
        if (preview != null) {
            ImageView image = new ImageView(requireContext());
            image.setAdjustViewBounds(true);
            Glide.with(this).load(preview).into(image);
            lottiePreviewAnimation = image;
            builder.setView(image);
            rootView = image;
        }
        return builder.create();
    }

    /** True once the finished picture has been saved to the gallery (its address in {@link #savedUri}). */
    public volatile boolean hasResult;
    public volatile String savedUri;
    /** The dialog's picture view, where follow-ups are posted; null when it shows no picture. */
    public android.view.View rootView;
    /** What the host screen does on the activity before a save starts; null does nothing. */
    public com.ixvonix.lib.ActivityAction activityAction;
    /** Failed save attempts of the current save. */
    public volatile int retryCount;

    /** Forgets the last save, so the next one starts afresh. */
    public void resetResult() {
        hasResult = false;
        savedUri = null;
    }
}
