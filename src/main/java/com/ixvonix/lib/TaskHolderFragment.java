package com.ixvonix.lib;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The long-press dialog of a task list: it shows the long-pressed task, and a tap on it opens the
 * task through the list's listener (MultiCallback forwards the dialog's task events to it). Only
 * one shows at a time ({@link #isShowing}).
 */
public final class TaskHolderFragment extends DialogFragment {
    public static boolean isShowing;

    public TaskActionListener listener;
    public PaintingTaskBrief longPressedTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isShowing = true;
        ImageView preview = new ImageView(requireContext());
        PaintingTaskBrief task = longPressedTask;
        if (task != null) {
            Glide.with(this).load(task.getPreview(false, true)).into(preview);
            preview.setOnClickListener(v -> new MultiCallback(this, 0).onItemClick(0, task));
        }
        return preview;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /** Told when the dialog's task is clicked (SwitchTask kind 14); null skips the click. */
    public TaskItemClickListener itemListener;
}
