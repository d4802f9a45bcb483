package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/** Guides the user to pick a day in the daily calendar; the daily list closes it once a day's task is found. */
public final class CalendarGuideDialog extends BaseDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.calendar_guide_tips);
        return text;
    }
}
