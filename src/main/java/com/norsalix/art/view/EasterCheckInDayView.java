/*
 * One day cell in a check-in calendar. It holds a month and a day, and refresh compares them with
 * today and with the set of checked-in dates kept in preferences to pick a status. That status
 * then sets the background, ad icon, label, text colour and today animation. The constructor
 * inflates the layout, calls refresh once and sets a click listener. Callers that change month or
 * day, or record a check-in, must call refresh again for the cell to update.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.Drawables;
import com.ixvonix.lib.EasterCheckInDayListener;
import com.ixvonix.lib.Ids;
import com.ixvonix.lib.IndexedClickListener;
import com.ixvonix.lib.Layouts;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.Strings;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Calendar;
import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EasterCheckInDayView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    @NotNull
    public final AppCompatImageView adImage;
    @NotNull
    public final ConstraintLayout container;
    public int day;
    @Nullable
    public EasterCheckInDayListener listener;
    public int month;
    public int status;
    @NotNull
    public final AppCompatTextView textView;
    @NotNull
    public final LottieAnimationView todayAnimation;

    public EasterCheckInDayView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Defaults to month 3, day 1 until a caller sets other values.
        this.month = 3;
        this.day = 1;
        LayoutInflater.from(context).inflate(Layouts.layout_easter_check_in_day, this, true);
        View containerView = findViewById(Ids.cl_container);
        this.container = (ConstraintLayout) containerView;
        View adView = findViewById(Ids.iv_ad);
        this.adImage = (AppCompatImageView) adView;
        View textViewView = findViewById(Ids.tv_text);
        this.textView = (AppCompatTextView) textViewView;
        View lottieView = findViewById(Ids.lottie_today);
        this.todayAnimation = (LottieAnimationView) lottieView;
        refresh();
        setOnClickListener(new IndexedClickListener(this, 12));
    }

    @NotNull
    public final String getDate() {
        // The key has the form month_day without zero padding, so month 4, day 9 gives "4_9". It
        // must match the strings in the preference set for the checked-in lookup to succeed.
        return this.month + "_" + this.day;
    }

    public final int getDay() {
        return this.day;
    }

    @Nullable
    public final EasterCheckInDayListener getListener() {
        return this.listener;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getStatus() {
        return this.status;
    }

    // Status: 0 = missed, 1 = checked in, 2 = today, 3 = upcoming.
    public final void refresh() {
        int backgroundRes = 0;
        // Calendar field 2 is MONTH, which counts from zero, so +1 makes it comparable with
        // this.month. Field 5 is DAY_OF_MONTH.
        int currentMonth = Calendar.getInstance().get(2) + 1;
        int currentDay = Calendar.getInstance().get(5);
        Context context = getContext();
        HashSet checkedInDates = PrefUtils.getStringSet(context, "pref2024EasterCheckInDateSet");
        int month = this.month;
        // Future days are tested first, so they show as upcoming even if their key is in the set.
        // The year is ignored. With today 4/10: 4/12 is upcoming, 4/10 is today unless checked in,
        // and 4/8 is missed unless checked in.
        if (month > currentMonth || (month == currentMonth && this.day > currentDay)) {
            this.status = 3;
        } else if (checkedInDates.contains(getDate())) {
            this.status = 1;
        } else if (this.month == currentMonth && this.day == currentDay) {
            this.status = 2;
        } else {
            this.status = 0;
        }
        // Today (status 2) keeps resource 0, which clears the container background.
        if (this.status != 0) {
            int currentStatus = this.status;
            if (currentStatus == 1) {
                backgroundRes = Drawables.btn_easter_cheched_in;
            } else if (currentStatus != 2 && currentStatus == 3) {
                backgroundRes = Drawables.btn_easter_normal;
            }
        } else {
            backgroundRes = Drawables.btn_easter_normal;
        }
        this.container.setBackgroundResource(backgroundRes);
        AppCompatImageView appCompatImageView = this.adImage;
        // 8 is GONE and 0 is VISIBLE, so the ad icon shows only on missed days.
        int adVisibility = 8;
        if (this.status == 0) {
            adVisibility = 0;
        }
        appCompatImageView.setVisibility(adVisibility);
        int textStatus = this.status;
        String str = "";
        if (textStatus != 0) {
            if (textStatus != 1) {
                if (textStatus != 2) {
                    if (textStatus == 3) {
                        // Upcoming days show their month and day through the m_over_n format
                        // string.
                        str = getContext().getString(Strings.m_over_n, new Object[]{Integer.valueOf(this.month), Integer.valueOf(this.day)});
                    }
                } else {
                    str = getContext().getString(Strings.day_status_check_in);
                }
            } else {
                str = getContext().getString(Strings.day_status_checked_in);
            }
        } else {
            str = getContext().getString(Strings.day_status_makeup);
        }
        this.textView.setText(str);
        // Colours by status: missed #FA6766, checked in #D56E00, today white (-1), upcoming
        // #629B96. The black fallback needs a status outside 0 to 3, which refresh never sets.
        this.textView.setTextColor(this.status != 0 ? this.status != 1 ? this.status != 2 ? this.status != 3 ? -0x1000000 : Color.parseColor("#629B96") : -0x1 : Color.parseColor("#D56E00") : Color.parseColor("#FA6766"));
        // The animation plays only on today's cell. On any other refresh it is hidden and
        // cancelled, so a cell that is no longer today stops animating.
        if (this.status == 2) {
            this.todayAnimation.setVisibility(0);
            this.todayAnimation.playAnimation();
            return;
        }
        this.todayAnimation.setVisibility(8);
        this.todayAnimation.cancelAnimation();
    }

    public final void setListener(@Nullable EasterCheckInDayListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return EasterCheckInDayView.super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }
}
