/*
 * Day cell of a check-in calendar. The constructor reads the day number and the hint and picture
 * reward counts from XML attributes, inflates layout_check_in_day, sets the day label and reward
 * icon, then calls updateStatus. updateStatus compares the day with today's day count from
 * CheckInDateHolder and with the checked-in days saved in shared preferences, picks one of four
 * states, and sets the background, text, colour, icon and a looping pulse to match. The attach and
 * detach callbacks restart and cancel that pulse.
 */
package com.norsalix.art.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.DisplayUtils;
import com.ixvonix.lib.IndexedUpdateListener;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.MathUtils;
import com.ixvonix.lib.PrefsUtils;
import com.ixvonix.lib.StringBuilderUtils;
import com.norsalix.art.activity.CheckInDateHolder;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.HashSet;
import java.util.Set;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint({"SetTextI18n"})
public final class CheckInDayView extends ConstraintLayout {
    // Day number from the XML attribute at index 0; it is looked up as a decimal string in the
    // saved check-in set.
    public int dayCount;
    public int hintRewardCount;
    public int picRewardCount;
    // Last state chosen by updateStatus; its codes are listed where it is computed.
    public int status;

    public final int getDayCount() {
        return this.dayCount;
    }

    public final int getHintRewardCount() {
        return this.hintRewardCount;
    }

    public final int getPicRewardCount() {
        return this.picRewardCount;
    }

    public final int getStatus() {
        return this.status;
    }

    // Recomputes the state from scratch on each call, so it can be called again when today or the
    // saved set changes; the animator is created only the first time the cell is today.
    public final void updateStatus() {
        Triple<Integer, Integer, Integer> eventDate = CheckInDateHolder.eventDate;
        Context context = this.getContext();
        KotlinIntrinsics.checkNotNullExpressionValue(context, "context");
        int todayDayCount = CheckInDateHolder.Companion.getTodayDayCount(context);
        Context prefsContext = this.getContext();
        KotlinIntrinsics.checkNotNullExpressionValue(prefsContext, "context");
        Context applicationContext = prefsContext.getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE. The saved days come from the misc_prefs file and are
        // copied into a new HashSet before lookup.
        SharedPreferences sp = applicationContext.getSharedPreferences("misc_prefs", 0);
        KotlinIntrinsics.checkNotNullExpressionValue(sp, "context.applicationConte…ME, Context.MODE_PRIVATE)");
        Set savedDays = PrefsUtils.getStringSet(sp, "pref2022XmasCheckInDaySet");
        Set set = (new HashSet(savedDays));
        // 0: make up, 1: checked in, 2: today, 3: future day
        int newStatus;
        // The future check comes first, so a later day is never shown as checked in even if saved.
        // With today at 5: day 7 gives 3, saved day 3 gives 1, unsaved day 5 gives 2, saved day 5
        // gives 1, unsaved day 2 gives 0.
        if (this.dayCount > todayDayCount) {
            newStatus = 3;
        } else if (set.contains(String.valueOf(this.dayCount))) {
            newStatus = 1;
        } else if (this.dayCount == todayDayCount) {
            newStatus = 2;
        } else {
            newStatus = 0;
        }

        this.status = newStatus;
        int backgroundRes;
        switch (this.status) {
            case 0:
                backgroundRes = R.drawable.img_checkin_makeup;
                break;
            case 1:
                backgroundRes = R.drawable.img_checkin_claimed;
                break;
            case 2:
                backgroundRes = R.drawable.img_checkin_checkin;
                break;
            case 3:
                backgroundRes = R.drawable.img_check_in_unclaimed;
                break;
            default:
                backgroundRes = 0;
        }

        this.container.setBackgroundResource(backgroundRes);
        AppCompatTextView textView = this.statusText;
        switch (this.status) {
            case 0:
                textView.setText(this.getContext().getString(R.string.day_status_makeup));
                break;
            case 1:
                textView.setText(this.getContext().getString(R.string.day_status_checked_in));
                break;
            case 2:
                textView.setText(this.getContext().getString(R.string.day_status_check_in));
                break;
            default:
                // Future days show no status text.
                textView.setText("");
        }

        textView = this.statusText;
        int textColor;
        if (this.status == 2) {
            // -1 is opaque white (Color.WHITE) for today's cell; -16777216 is opaque black
            // (Color.BLACK) for all other states.
            textColor = -1;
        } else {
            textColor = -16777216;
        }

        textView.setTextColor(textColor);
        AppCompatImageView iconView = this.statusIcon;
        int iconRes;
        switch (this.status) {
            case 0:
                iconRes = R.drawable.img_checkin_video;
                break;
            case 1:
                iconRes = R.drawable.img_checkin_right;
                break;
            default:
                // Resource 0 clears the icon, so today and future days show none.
                iconRes = 0;
        }

        iconView.setImageResource(iconRes);
        if (this.status == 2) {
            ValueAnimator currentAnimator;
            if (this.animator == null) {
                // Eleven keyframes at evenly spaced fractions of the 2000 ms cycle: the value
                // holds at 1.0 for the first half of the progress, then alternates 0.9 and 1.06
                // twice and returns to 1.0.
                ValueAnimator newAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.9F, 1.06F, 0.9F, 1.06F, 1.0F});
                // -1 is ValueAnimator.INFINITE, so the pulse loops until cancelled.
                newAnimator.setRepeatCount(-1);
                newAnimator.setDuration(2000L);
                newAnimator.addUpdateListener(new IndexedUpdateListener(this, 4));
                this.animator = newAnimator;
            }

            currentAnimator = this.animator;
            if (currentAnimator != null) {
                currentAnimator.start();
            }
        } else {
            // Leaving the today state stops the pulse; the animator is kept for reuse if the cell
            // becomes today again.
            ValueAnimator runningAnimator = this.animator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }
        }
    }



    public CheckInDayView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.norsalix.art.R.styleable.CheckInDayView);
        KotlinIntrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026styleable.CheckInDayView)");

        try {
            // Indexes 0, 1 and 2 follow the styleable's declared order, and missing attributes
            // read as 0. The finally block recycles the TypedArray even if a read throws.
            this.dayCount = typedArray.getInteger(0, DEFAULT_VALUE);
            this.hintRewardCount = typedArray.getInteger(1, DEFAULT_VALUE);
            this.picRewardCount = typedArray.getInteger(2, DEFAULT_VALUE);
        } finally {
            typedArray.recycle();
        }

        // attachToRoot true puts the inflated children under this view, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_check_in_day, this, true);
        View findViewById = this.findViewById(R.id.cl_container);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.cl_container)");
        ConstraintLayout containerView = (ConstraintLayout)findViewById;
        this.container = containerView;
        findViewById = this.findViewById(R.id.tv_day);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_day)");
        AppCompatTextView dayText = (AppCompatTextView)findViewById;
        findViewById = this.findViewById(R.id.iv_reward);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_reward)");
        AppCompatImageView rewardImage = (AppCompatImageView)findViewById;
        findViewById = this.findViewById(R.id.iv_status);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_status)");
        this.statusIcon = (AppCompatImageView)findViewById;
        findViewById = this.findViewById(R.id.tv_text);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_text)");
        this.statusText = (AppCompatTextView)findViewById;
        // The label is the literal prefix "12." followed by the day number, so day 5 shows "12.5".
        StringBuilder text = StringBuilderUtils.builderOf("12.");
        int day = this.dayCount;
        dayText.setText(text.append(day).toString());
        int rewardRes;
        // Cells with both rewards get a reward image 28 dp tall, rounded to whole pixels.
        if (this.hintRewardCount > 0 && this.picRewardCount > 0) {
            ViewGroup.LayoutParams params = rewardImage.getLayoutParams();
            params.height = MathUtils.roundToInt(DisplayUtils.dpToPx(28.0F));
            rewardImage.setLayoutParams(params);
        }

        // Hint 1 and pic 1 give the special icon, hint 1 and pic 0 the hint icon, hint 0 and pic 2
        // the picture icon; with neither, resource 0 leaves the image empty.
        if (this.hintRewardCount > 0 && this.picRewardCount > 0) {
            rewardRes = R.drawable.img_checkin_special;
        } else if (this.hintRewardCount > 0) {
            rewardRes = R.drawable.img_checkin_hint;
        } else if (this.picRewardCount > 0) {
            rewardRes = R.drawable.img_checkin_pic;
        } else {
            rewardRes = 0;
        }

        rewardImage.setImageResource(rewardRes);
        // Runs last because it writes to container, statusIcon and statusText, which are assigned
        // above.
        this.updateStatus();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("bolts", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ValueAnimator currentAnimator = this.animator;
        // Restarts the pulse that onDetachedFromWindow cancelled if the cell is still today's; the
        // isStarted check avoids starting it twice.
        if (this.status == 2 && currentAnimator != null && !currentAnimator.isStarted()) {
            currentAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels before detaching so the endlessly repeating animator stops updating a view that
        // is off screen.
        ValueAnimator runningAnimator = this.animator;
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // constant condition: the view always measures normally
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @NotNull
    public final ConstraintLayout container;
    @NotNull
    public final AppCompatImageView statusIcon;
    @NotNull
    public final AppCompatTextView statusText;
    // Stays null until updateStatus first finds the cell in the today state.
    @Nullable
    public ValueAnimator animator;
    // Fallback for all three integer attributes read in the constructor.
    public static final int DEFAULT_VALUE = 0;
}
