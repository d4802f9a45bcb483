package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Offers a locked card of a card event ("id", "preview_url", "task_id", "task_type" arguments):
 * its preview, a button that opens the task behind an unlock ad (the listener opens it with unlock
 * type 4, the event unlock ad) and a close button.
 */
public final class CardEventUnlockDialog extends BaseDialogFragment {
    /** The event unlock ad's type on the painting screen. */
    public static final int UNLOCK_TYPE_EVENT_AD = 4;

    public MultiTypeHandler listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.dialog_unlock_all_event, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String previewUrl = arguments != null ? arguments.getString("preview_url") : null;
        String taskId = arguments != null ? arguments.getString("task_id") : null;
        ImageView preview = view.findViewById(ViewIdRes.iv_preview);
        if (previewUrl != null && ContextUtils.isValidContext(getContext())) {
            Glide.with(this).load(previewUrl).into(preview);
        }
        view.findViewById(ViewIdRes.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(ViewIdRes.tv_unlock_all).setOnClickListener(v -> {
            if (listener != null && taskId != null) {
                listener.highlightTaskRow(UNLOCK_TYPE_EVENT_AD, taskId);
            }
            dismissAllowingStateLoss();
        });
    }
}
