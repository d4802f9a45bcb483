/*
 * A looping Lottie entrance animation with a fixed measured size. The constructor starts looping
 * "check_in_entrance.json", ties width and height to lazy values from MeasureWidthProvider and
 * MeasureHeightProvider, and sets enabled from the current date and a set of app flavors.
 * onMeasure lets the superclass measure and then replaces the result with those lazy sizes, so
 * layout params cannot change them. showing and enabled are plain flags that callers may overwrite
 * through the setters.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.AppFlavor;
import com.ixvonix.lib.LazyUtils;
import com.ixvonix.lib.LazyValue;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FestivalEntranceView extends LottieAnimationView {

    @NotNull
    public final LazyValue widthLazy;

    @NotNull
    public final LazyValue heightLazy;
    public boolean showing;
    public boolean enabled;

    public FestivalEntranceView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private final int getMeasureHeight() {
        return ((Number) heightLazy.getValue()).intValue();
    }

    private final int getMeasureWidth() {
        return ((Number) widthLazy.getValue()).intValue();
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // The superclass result is overwritten. With the large-entrance, wide-entrance or
        // promotion flavor, the view is 125 dp wide and 137 dp tall; otherwise it is 80 by 80 dp,
        // whatever the parent's measure specs allow.
        setMeasuredDimension(getMeasureWidth(), getMeasureHeight());
    }

    public final void setEnable(boolean z) {
        this.enabled = z;
    }

    public final void setShowing(boolean z) {
        this.showing = z;
    }

    public FestivalEntranceView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.widthLazy = LazyUtils.lazy(MeasureWidthProvider.INSTANCE);
        this.heightLazy = LazyUtils.lazy(MeasureHeightProvider.INSTANCE);
        // A repeat count of -1 loops without end, and mode 1 restarts each loop from the first
        // frame. Caching the composition lets other instances reuse the parsed JSON.
        setRepeatCount(-1);
        setRepeatMode(1);
        setCacheComposition(true);
        setAnimation("check_in_entrance.json");
        Calendar calendar = Calendar.getInstance();
        int i2 = calendar.get(1);
        // Calendar.MONTH is zero-based, so 1 is added to compare against a month from 1 to 12;
        // fields 1 and 5 are YEAR and DAY_OF_MONTH.
        int i3 = calendar.get(2) + 1;
        int i4 = calendar.get(5);
        // only enabled from December 1st to 25th, 2022
        boolean z = true;
        // Both parts are required: all three date checks must pass, and at least one of the seven
        // flavor checks must be true. Failing either leaves enabled false until setEnable changes
        // it.
        if (i2 != 2022 || i3 != 12 || i4 > 25 || !(AppFlavor.isCardStoreFlavor() || AppFlavor.isLargeEntranceFlavor() || AppFlavor.isFestivalFlavor() || AppFlavor.isWideEntranceFlavor() || AppFlavor.isPromotionFlavor() || AppFlavor.isHolidayFlavor() || AppFlavor.isSeasonFlavor())) {
            z = false;
        }
        this.enabled = z;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
