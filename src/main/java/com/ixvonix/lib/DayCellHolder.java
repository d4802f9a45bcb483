package com.ixvonix.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One month page of the daily calendar, holding its day cells. It keeps the cell view clicked
 * last so that choosing another day can reset it.
 */
public class DayCellHolder extends FrameLayout {
    /** How the calendar chooses days: in mode 1 days are shown only; multiSelect keeps choices across pages. */
    public static final class Settings {
        public int mode;
        public boolean multiSelect;
    }

    public final Settings settings;
    public View lastView;

    public DayCellHolder(Context context, Settings settings) {
        super(context);
        this.settings = settings;
    }

    /** Draws a day cell as chosen (state 1) or not (state 0); with refresh the cell is redrawn now. */
    public void updateCell(CalendarDay day, View cell, int state, boolean refresh) {
        cell.setSelected(state == 1);
        cell.setTag(day);
        if (refresh) {
            cell.invalidate();
        }
    }
}
