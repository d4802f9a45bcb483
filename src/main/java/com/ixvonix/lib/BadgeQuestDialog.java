package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

/**
 * The badge quest as a dialog; its close button closes the dialog and the quest screen through
 * the callback (kind 12 of {@link MultiTypeHandler#closeQuest}).
 */
public final class BadgeQuestDialog extends DialogFragment {
    public QuestDialogCallback questCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button close = new Button(requireContext());
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            new MultiTypeHandler(this, 12).closeQuest();
        });
        return close;
    }
}
