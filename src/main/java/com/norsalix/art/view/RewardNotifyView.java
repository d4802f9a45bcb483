package com.norsalix.art.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * The "+n" notice shown when hints are rewarded: it rises and fades out.
 */
public class RewardNotifyView extends AppCompatTextView {
    public static final long ANIMATION_MS = 1200L;

    private int notifyCount;

    public RewardNotifyView(Context context) {
        super(context);
    }

    public RewardNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getNotifyCount() {
        return notifyCount;
    }

    public void setNotifyCount(int count) {
        notifyCount = count;
        setText(getContext().getString(R.string.add_n, count));
    }

    /** Plays the notice from its place up and out; the listener hears its end. */
    public void playNotifyAnimation(Animator.AnimatorListener listener) {
        setTranslationY(0f);
        float rise = -48f * getResources().getDisplayMetrics().density;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(this, "alpha", 1f, 0f));
        set.setDuration(ANIMATION_MS);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /** Shows the notice where it stands; {@code onShown} runs once it has been seen ({@link #ANIMATION_MS} later). */
    public void showNotify(Runnable onShown) {
        setVisibility(VISIBLE);
        removeCallbacks(onShown);
        postDelayed(onShown, ANIMATION_MS);
    }
}
