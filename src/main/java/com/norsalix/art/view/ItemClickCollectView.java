package com.norsalix.art.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * The star that pops where a picture was collected: {@link #resetAnimation()} puts it back to its
 * start (small, opaque), {@link #playAnimation()} grows it and fades it out over 500 ms. The
 * screen hides it afterwards.
 */
public class ItemClickCollectView extends AppCompatImageView {
    private static final long DURATION_MS = 500L;
    private AnimatorSet animator;

    public ItemClickCollectView(Context context) {
        this(context, null);
    }

    public ItemClickCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_daily_task_collect);
    }

    public void resetAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setScaleX(0.5F);
        setScaleY(0.5F);
        setAlpha(1.0F);
    }

    public void playAnimation() {
        resetAnimation();
        setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(this, View.SCALE_X, 0.5F, 1.2F),
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.5F, 1.2F),
                ObjectAnimator.ofFloat(this, View.ALPHA, 1.0F, 0.0F));
        set.setDuration(DURATION_MS);
        animator = set;
        set.start();
    }
}
