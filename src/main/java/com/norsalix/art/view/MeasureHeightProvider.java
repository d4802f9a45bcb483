/*
 * Supplies the height that FestivalEntranceView reads through LazyUtils.lazy: 137 dp rounded to
 * whole pixels for the large-entrance, wide-entrance and promotion flavors, otherwise 80 dp.
 * INSTANCE is the shared provider that the view passes in.
 */
package com.norsalix.art.view;

import com.ixvonix.lib.AppFlavor;
import com.ixvonix.lib.BaseLambda;
import com.ixvonix.lib.DisplayUtils;
import com.ixvonix.lib.MathUtils;

import kotlin.jvm.functions.Function0;

public final class MeasureHeightProvider extends BaseLambda implements Function0 {

    public static final MeasureHeightProvider INSTANCE = new MeasureHeightProvider();

    public MeasureHeightProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The flavor checks and the dp conversion run each time invoke is called, not when the
        // class loads.
        return (AppFlavor.isLargeEntranceFlavor() || AppFlavor.isWideEntranceFlavor() || AppFlavor.isPromotionFlavor()) ? Integer.valueOf(MathUtils.roundToInt(DisplayUtils.dpToPx(137.0f))) : Integer.valueOf(MathUtils.roundToInt(DisplayUtils.dpToPx(80.0f)));
    }
}
