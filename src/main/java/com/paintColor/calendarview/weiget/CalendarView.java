package com.paintColor.calendarview.weiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.ixvonix.lib.ChooseListener;

/**
 * The daily calendar: one page per month, {@link #currentPage} of {@link #pageCount}. It remembers
 * the day last chosen and tells {@link #getSingleChooseListener()} which day the user picks.
 */
public class CalendarView extends ViewPager {
    public int currentPage;
    public int pageCount;
    private int lastClickDay;
    private ChooseListener singleChooseListener;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseListener getSingleChooseListener() {
        return singleChooseListener;
    }

    public void setSingleChooseListener(ChooseListener listener) {
        this.singleChooseListener = listener;
    }

    public int getLastClickDay() {
        return lastClickDay;
    }

    /** Remembers the day of month last chosen, so a month page can mark it when shown again. */
    public void setLastClickDay(int dayOfMonth) {
        this.lastClickDay = dayOfMonth;
    }
}
