package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/** The painting guide tip, set in by argument "marginStart" pixels from the start; a tap closes it. */
public final class GuideDialog extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int marginStart = args != null ? args.getInt("marginStart") : 0;
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.painting_paint_guide);
        text.setPaddingRelative(marginStart, 0, 0, 0);
        text.setOnClickListener(v -> dismissAllowingStateLoss());
        return text;
    }
}
