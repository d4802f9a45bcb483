/*
 * Inflates the return-day achievement layout into itself, looks up its progress bar and eight
 * level containers keyed 1 through 8, and registers a click listener on the whole view.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.internal.S;
import com.ixvonix.lib.LayoutRes;
import com.ixvonix.lib.ReturnDayCache;
import com.ixvonix.lib.ReturnDayListener;
import com.ixvonix.lib.ViewIdRes;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AchievementReturnDayView extends ConstraintLayout {
    public static final int defaultValue = 0;

    public AchievementReturnDayView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // LinkedHashMap keeps insertion order, so the levels stay in sequence 1 through 8; a level
        // id missing from the layout is stored as a null value.
        Map levelViews = new LinkedHashMap();

        // Attaching to this view makes the inflated layout its children, so the findViewById calls
        // below search it.
        LayoutInflater.from(context).inflate(LayoutRes.view_achievement_return_day, this, true);
        ProgressBar progress = (ProgressBar)findViewById(ViewIdRes.progress);
        levelViews.put(1, findViewById(ViewIdRes.cl_level_1));
        levelViews.put(2, findViewById(ViewIdRes.cl_level_2));
        levelViews.put(3, findViewById(ViewIdRes.cl_level_3));
        levelViews.put(4, findViewById(ViewIdRes.cl_level_4));
        levelViews.put(5, findViewById(ViewIdRes.cl_level_5));
        levelViews.put(6, findViewById(ViewIdRes.cl_level_6));
        levelViews.put(7, findViewById(ViewIdRes.cl_level_7));
        levelViews.put(8, findViewById(ViewIdRes.cl_level_8));
        setOnClickListener(new S(this, 2));
        LinkedHashMap cache = ReturnDayCache.entries;
    }

    @Nullable
    public final ReturnDayListener getListener() {
        return null;
    }

    public final void setListener(@Nullable ReturnDayListener value) {
    }
}
