/*
 * Styles a native banner whose ad layout is already inflated inside this frame. setEffect looks up
 * the title, description and button views by id, recolours the ones it finds, reshapes the button
 * and starts at most one endlessly repeating button animation. The animator field is shared by
 * setEffect, which cancels the previous animation before starting a new one, and
 * onDetachedFromWindow, which stops it when the view leaves the window. setEffect must run after
 * the ad layout's children are added, or the lookups return null and only the background changes.
 */
package com.norsalix.art.ad;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.DisplayUtils;
import com.ixvonix.lib.NativeBannerEffect;

/**
 * The frame of a native banner ad that dresses the inflated ad layout: background, title and
 * description colours, the button's colour and shape (rounded rectangle or circle), and the
 * button's heartbeat (a pulse every {@code heartbeat} ms) or flash (a blink) animation.
 */
public class NativeBannerAdEffectView extends FrameLayout {
    private ObjectAnimator animator;

    public NativeBannerAdEffectView(Context context) {
        super(context);
    }

    public NativeBannerAdEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffect(NativeBannerEffect effect) {
        // Color.parseColor throws IllegalArgumentException on a malformed string, so every colour
        // in the effect must be a valid colour string such as "#RRGGBB".
        setBackgroundColor(Color.parseColor(effect.bgColor));
        TextView title = findViewById(R.id.ad_title);
        if (title != null) {
            title.setTextColor(Color.parseColor(effect.titleColor));
        }
        TextView desc = findViewById(R.id.ad_desc);
        if (desc != null) {
            desc.setTextColor(Color.parseColor(effect.descColor));
        }
        TextView button = findViewById(R.id.ad_button);
        if (button != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor(effect.btnColor));
            // Any shape value other than "circle", null included, gives a rounded rectangle whose
            // radius is btnRadius converted from dp to pixels.
            if ("circle".equals(effect.btnShape)) {
                shape.setShape(GradientDrawable.OVAL);
            } else {
                shape.setCornerRadius(DisplayUtils.dpToPx(effect.btnRadius));
            }
            button.setBackground(shape);
            // Cancelling the old animator first stops repeated setEffect calls from leaving an
            // earlier infinite animation running on the same button.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            // Heartbeat wins over flash. With heartbeat 600, the button scales 1 to 1.1 to 1 over
            // 600 ms and repeats. Flash applies only when heartbeat is 0 or negative, and then
            // alpha goes 1 to 0.4 to 1 once per second.
            if (effect.heartbeat > 0) {
                animator = ObjectAnimator.ofPropertyValuesHolder(button,
                        PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.1f, 1f),
                        PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.1f, 1f));
                animator.setDuration(effect.heartbeat);
            } else if (effect.flash) {
                animator = ObjectAnimator.ofFloat(button, ALPHA, 1f, 0.4f, 1f);
                animator.setDuration(1000L);
            }
            if (animator != null) {
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the infinite animation from running on a detached view. The field
        // is not cleared, so a later setEffect cancels it again before replacing it.
        if (animator != null) {
            animator.cancel();
        }
    }
}
