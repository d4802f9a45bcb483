/*
 * Supplies the width that FestivalEntranceView reads through LazyUtils.lazy: 125 dp rounded to
 * whole pixels for the large-entrance, wide-entrance and promotion flavors, otherwise 80 dp.
 * INSTANCE is the shared provider that the view passes in.
 */
package com.norsalix.art.view;

import com.ixvonix.lib.AppFlavor;
import com.ixvonix.lib.BaseLambda;
import com.ixvonix.lib.DisplayUtils;
import com.ixvonix.lib.MathUtils;

import kotlin.jvm.functions.Function0;

public final class MeasureWidthProvider extends BaseLambda implements Function0 {

    public static final MeasureWidthProvider INSTANCE = new MeasureWidthProvider();

    public MeasureWidthProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Uses the same three flavor checks as MeasureHeightProvider, so the wide case is 125 by
        // 137 dp and the default is a square.
        return (AppFlavor.isLargeEntranceFlavor() || AppFlavor.isWideEntranceFlavor() || AppFlavor.isPromotionFlavor()) ? Integer.valueOf(MathUtils.roundToInt(DisplayUtils.dpToPx(125.0f))) : Integer.valueOf(MathUtils.roundToInt(DisplayUtils.dpToPx(80.0f)));
    }
}
