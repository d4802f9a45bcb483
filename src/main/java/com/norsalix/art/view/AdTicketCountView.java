/*
 * Builds a single-line, centred ticket-count label that starts hidden. It takes a fixed background
 * drawable and a theme-resolved text colour. Its text auto-sizes uniformly inside a box fixed at
 * DebugFlags.dpToPx(70f) by DebugFlags.dpToPx(26f).
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.core.widget.TextViewCompat;

import com.ixvonix.lib.ColorRes;
import com.ixvonix.lib.DebugLogFlag;
import com.ixvonix.lib.DrawableRes;
import com.ixvonix.lib.DebugFlags;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.KotlinIntrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdTicketCountView extends RobotoMediumTextView {
    static {
        boolean enabled = FeatureFlags.enabled;
    }

    public AdTicketCountView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Centres the text both horizontally and vertically.
        this.setGravity(Gravity.CENTER);
        this.setMaxLines(1);
        // Starts GONE; a caller has to make it visible before it shows.
        this.setVisibility(GONE);
        boolean enabled = FeatureFlags.enabled;
        this.setBackgroundResource(this.getBg());
        this.setTextColor(this.getTextColor());
        // Uniform auto-size scales the text to fit the bounds, and onMeasure pins those bounds, so
        // a longer count gets smaller text rather than a second line.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // Relative padding puts the larger inset at the start edge, which becomes the right edge
        // in right-to-left layouts; these values pass through roundToInt, while onMeasure uses a
        // plain int cast.
        this.setPaddingRelative(DebugLogFlag.roundToInt(DebugFlags.dpToPx(33f)), 0, DebugLogFlag.roundToInt(DebugFlags.dpToPx(3f)), 0);
    }

    private final int getBg() {
        return DrawableRes.bg_ad_ticket_count_style_1;
    }

    private final int getTextColor() {
        Context context = this.getContext();
        KotlinIntrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int colorRes = ColorRes.default_ticket_count_text_color;
        // Resolving against the context's theme lets themed colour resources take effect.
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    @Override  // android.widget.TextView
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(((int)DebugFlags.dpToPx(70f)), ((int)DebugFlags.dpToPx(26f)));
    }
}
