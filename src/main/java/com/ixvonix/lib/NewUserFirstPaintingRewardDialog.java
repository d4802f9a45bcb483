/*
 * Shows one text view congratulating a new player on the first finished picture; a tap anywhere on
 * it closes the dialog.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/** Congratulates a new player on the first finished picture; a tap closes it. */
public final class NewUserFirstPaintingRewardDialog extends BaseDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, so it happens before onCreateView builds the view.
        initStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.new_user_first_painting_reward);
        // dismissAllowingStateLoss lets the tap close the dialog even after the host's state was
        // saved, where plain dismiss would throw.
        text.setOnClickListener(v -> dismissAllowingStateLoss());
        return text;
    }
}
