/*
 * Animator listener whose behaviour depends on kind: kind 0 starts an alpha animation on the
 * painting screen's loading view after its own animation ends, kind 1 replays a hint a limited
 * number of times, kind 2 removes a temporary image from the content layout, kind 3 stops a
 * particle emitter and hides its image, and every other kind drives an item-unlock dialog's
 * overlay. Cancel, end, repeat and start each switch on the same kind and cast target and extra to
 * the types that kind expects.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsalix.art.activity.PaintingTaskActivity;

public final class AnimatorCallback implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public AnimatorCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    private final void onAnimationUnused(Animator animator) {
    }

    private final void onAnimationUnusedB(Animator animator) {
    }

    private final void onAnimationUnusedC(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0:
                break;
            case 1:
                {
                    KotlinChecks.checkNotNullParameter(animation, "animation");
                    View hintView = ((PaintingTaskActivity) target).hintView;
                    if (hintView != null) {
                        // Kind 1 hides the hint at once when cancelled, without touching the
                        // repeat counter.
                        hintView.setVisibility(8);
                    }
                    break;
                }
            case 2:
                {
                    // Kinds 2 and 3 do the same cleanup on cancel as on end, so the image is
                    // removed or hidden however the animation stops.
                    KotlinChecks.checkNotNullParameter(animation, "animation");
                    ViewGroup group = ((PaintingTaskActivity) target).clContent;
                    if (group == null) {
                        KotlinChecks.throwUninitialized("clContent");
                        throw null;
                    }
                    group.removeView((AppCompatImageView) extra);
                    return;
                }
            case 3:
                {
                    KotlinChecks.checkNotNullParameter(animation, "animation");
                    ParticleEmitter emitter = (ParticleEmitter) target;
                    emitter.stop();
                    ((ImageView) extra).setVisibility(8);
                    // currentAnimator is cleared so the emitter no longer holds this stopped
                    // animator.
                    emitter.currentAnimator = null;
                    return;
                }
            default:
                // Other kinds only check that the animation argument is non-null on cancel; the
                // overlay is left as it is.
                KotlinChecks.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                {
                    PaintingTaskActivity activity = (PaintingTaskActivity) target;
                    // The loading flag is cleared before the alpha animation starts; loadingView
                    // must already be set or throwUninitialized throws.
                    activity.isLoadingAnimating = false;
                    View loadingView = activity.loadingView;
                    if (loadingView == null) {
                        KotlinChecks.throwUninitialized("loadingView");
                        throw null;
                    }
                    loadingView.startAnimation((AlphaAnimation) extra);
                    return;
                }
            case 1:
                {
                    KotlinChecks.checkNotNullParameter(animation, "animation");
                    IntRef shown = (IntRef) extra;
                    // The counter is raised before the check, so starting from 0 the first three
                    // ends each repost the hint one second later and the fourth end hides it.
                    shown.element++;
                    PaintingTaskActivity activity = (PaintingTaskActivity) target;
                    // Repeat the hint at most three times.
                    if (shown.element <= 3) {
                        View hintView = activity.hintView;
                        if (hintView != null) {
                            hintView.postDelayed(new HintRunnable(activity, 8), 1000L);
                        }
                    } else {
                        View hintView = activity.hintView;
                        if (hintView != null) {
                            hintView.setVisibility(8);
                        }
                    }
                    return;
                }
            case 2:
                {
                    KotlinChecks.checkNotNullParameter(animation, "animation");
                    ViewGroup group = ((PaintingTaskActivity) target).clContent;
                    if (group == null) {
                        KotlinChecks.throwUninitialized("clContent");
                        throw null;
                    }
                    group.removeView((AppCompatImageView) extra);
                    return;
                }
            case 3:
                {
                    KotlinChecks.checkNotNullParameter(animation, "animation");
                    ParticleEmitter emitter = (ParticleEmitter) target;
                    emitter.stop();
                    ((ImageView) extra).setVisibility(8);
                    emitter.currentAnimator = null;
                    return;
                }
            default:
                // Kinds above 3 fall through to the unlock dialog handling below; kinds 0 to 3
                // have already returned.
                break;
        }
        KotlinChecks.checkNotNullParameter(animation, "animation");
        ItemUnlockDialog dialog = (ItemUnlockDialog) target;
        View overlayView = dialog.overlayView;
        if (overlayView != null) {
            overlayView.setVisibility(8);
        }
        // The unlock listener is told only when the shared LoadingState is active; the overlay is
        // hidden in either case.
        if (((LoadingState) extra).active) {
            UnlockListener listener = dialog.unlockListener;
            if (listener != null) {
                listener.onUnlockFinished();
            }
        }
        // Dismissing only while the dialog is added skips a fragment that was already removed, and
        // allowing state loss keeps an end after the host saved state from throwing.
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (kind) {
            case 0:
                break;
            case 1:
                KotlinChecks.checkNotNullParameter(animation, "animation");
                break;
            case 2:
                KotlinChecks.checkNotNullParameter(animation, "animation");
                return;
            case 3:
                // Kind 3 stops the emitter on every repeat but keeps its image and animator
                // reference.
                KotlinChecks.checkNotNullParameter(animation, "animation");
                ((ParticleEmitter) target).stop();
                return;
            default:
                KotlinChecks.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                break;
            case 1:
                KotlinChecks.checkNotNullParameter(animation, "animation");
                break;
            case 2:
                KotlinChecks.checkNotNullParameter(animation, "animation");
                return;
            case 3:
                KotlinChecks.checkNotNullParameter(animation, "animation");
                return;
            default:
                {
                    KotlinChecks.checkNotNullParameter(animation, "animation");
                    View overlayView = ((ItemUnlockDialog) target).overlayView;
                    if (overlayView != null) {
                        // Visibility 0 is View.VISIBLE; the overlay is shown when the unlock
                        // animation starts and hidden again at its end.
                        overlayView.setVisibility(0);
                    }
                    return;
                }
        }
    }

    /**
     * Shortcut for kind 1, taking the repeat counter as extra and the painting screen as target.
     */
    public AnimatorCallback(IntRef shown, PaintingTaskActivity activity) {
        this.kind = 1;
        this.extra = shown;
        this.target = activity;
    }
}
