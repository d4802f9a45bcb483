/*
 * Builds the unlock guide's view in code, a centered vertical column with the message above one
 * button, and brackets the view's life with EventGuideTracker: show when the view is created, hide
 * when it is destroyed.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Tells the user that the events are open now. Shown once: showing it stores
 * prefAlreadyShowEventUnlockGuideDialog, which {@link GuideDialogViewModel#shouldShowUnlockGuide}
 * reads. Its button tells the listener and closes the guide.
 */
public final class EventLockGuideDialog extends DialogFragment {
    public EventGuideDialogListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is stored as soon as the view is built, so the guide counts as shown even when
        // the user closes it without tapping the button.
        EventGuideTracker.instance.show();
        EventTracker.putBoolean(requireContext(), "prefAlreadyShowEventUnlockGuideDialog", true);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView message = new TextView(requireContext());
        message.setText(com.coloring.games.coloring.book.paint.by.numbers.R.string.event_lock_guide_message);
        root.addView(message);
        Button go = new Button(requireContext());
        go.setText(com.coloring.games.coloring.book.paint.by.numbers.R.string.event_lock_guide_button);
        go.setOnClickListener(v -> {
            // With no listener set, the tap skips the callback and only closes the guide.
            if (listener != null) {
                listener.onGoToEvents();
            }
            // Dismisses even after the host's state is saved, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        });
        root.addView(go);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventGuideTracker.instance.hide();
    }
}
