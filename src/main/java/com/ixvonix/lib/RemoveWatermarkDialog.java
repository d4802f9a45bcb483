/*
 * A dialog whose confirm button runs the caller's onConfirm callback and then closes, while cancel
 * only closes; the callback is read at tap time, so it can be set after the dialog is created.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Asks whether to remove the watermark of the finished picture. Confirm runs onConfirm and closes;
 * cancel only closes.
 */
public final class RemoveWatermarkDialog extends BaseDialogFragment {
    /**
     * May stay null, in which case confirm just closes the dialog.
     */
    public Runnable onConfirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_remove_watermark, container, false);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Runnable confirm = onConfirm;
            if (confirm != null) {
                confirm.run();
            }
            // Closing with state loss allowed avoids an exception when the tap lands after the
            // host has saved its state.
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
