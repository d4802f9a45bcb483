/*
 * Robolectric tests that feed animators pinned at a chosen fraction to three update listeners and
 * check what each one writes into its target: an indicator's fraction or alpha, a progress
 * target's property picked by an integer kind, and the selected state of the slot cell under a
 * moving image. The helper at pins a linear interpolator before setting the fraction, so each
 * expected value is plain interpolation between the animator's start and end values.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Animator listeners that copy each frame into their view. */
@RunWith(RobolectricTestRunner.class)
public class AnimationListenersTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Sets a linear interpolator first so the animated value equals start + fraction × (end −
     * start). With the animator's default accelerate-decelerate curve, 0.25 would not map to a
     * quarter of the range. Returns the same animator so it can be passed inline.
     */
    private static ValueAnimator at(ValueAnimator animator, float fraction) {
        animator.setInterpolator(new LinearInterpolator());
        animator.setCurrentFraction(fraction);
        return animator;
    }

    @Test
    public void indicatorTakesFractionFromFloatsAndAlphaFromInts() {
        AnimatedIndicator indicator = new AnimatedIndicator(context);
        // Kind 0 reads a float: 0 to 1 at fraction 0.25 gives 0.25.
        new AnimatedValueListener(indicator, 0).onAnimationUpdate(at(ValueAnimator.ofFloat(0f, 1f), 0.25f));
        // Kind 1 reads an int: 0 to 200 at fraction 0.5 gives 100.
        new AnimatedValueListener(indicator, 1).onAnimationUpdate(at(ValueAnimator.ofInt(0, 200), 0.5f));
        assertEquals(0.25f, indicator.fraction, 1e-6);
        assertEquals(100, indicator.alpha);
        // A kind-1 listener on a float animator fails its cast. The catch checks that alpha is
        // still 100, so the failed update wrote nothing.
        try {
            new AnimatedValueListener(indicator, 1).onAnimationUpdate(at(ValueAnimator.ofFloat(0f, 1f), 1f));
            fail("an alpha listener on a float animator must throw");
        } catch (ClassCastException expected) {
            assertEquals(100, indicator.alpha);
        }
    }

    @Test
    public void progressListenerDrivesTheKindsProperty() {
        ProgressAnimationTarget ring = new ProgressAnimationTarget(context);
        // The expected values: kind 0 sets progress (0 to 1 at 0.5 gives 0.5), kind 1 sets scale
        // (1 to 2 at 0.5 gives 1.5), and kind 7 sets alpha (1 to 0 at 0.75 gives 0.25).
        new FloatAnimatorListener(ring, 0).onAnimationUpdate(at(ValueAnimator.ofFloat(0f, 1f), 0.5f));
        new FloatAnimatorListener(ring, 1).onAnimationUpdate(at(ValueAnimator.ofFloat(1f, 2f), 0.5f));
        new FloatAnimatorListener(ring, 7).onAnimationUpdate(at(ValueAnimator.ofFloat(1f, 0f), 0.75f));
        assertEquals(0.5f, ring.progressValue, 1e-6);
        assertEquals(1.5f, ring.scaleValue, 1e-6);
        assertEquals(0.25f, ring.alphaValue, 1e-6);
    }

    @Test
    public void slotSelectsTheItemUnderTheMovingImage() {
        FrameLayout strip = new FrameLayout(context);
        View[] cells = new View[3];
        SlotItem[] items = {new SlotItem(), new SlotItem(), null};
        // Lays out three 100 px cells side by side at 0–100, 100–200 and 200–300. The third cell
        // is tagged with a String instead of a SlotItem.
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new View(context);
            cells[i].setTag(items[i] != null ? items[i] : "not a slot item");
            strip.addView(cells[i]);
            cells[i].layout(i * 100, 0, i * 100 + 100, 100);
        }
        ImageView pointer = new ImageView(context);
        SlotPositionAnimatorListener listener = new SlotPositionAnimatorListener(new SlotAnimationHelper(), pointer, strip);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        // Selection follows the image's x, not the animator's value. 150.7 lies in the second
        // cell's 100–200 span.
        pointer.setX(150.7f);
        listener.onAnimationUpdate(animator);
        assertFalse(cells[0].isSelected());
        assertTrue(cells[1].isSelected());

        // 400 is past the last cell's right edge at 300.
        pointer.setX(400f);
        listener.onAnimationUpdate(animator);
        assertTrue("no cell under the image keeps the selection", cells[1].isSelected());

        // 250 lands on the third cell, whose tag is not a SlotItem.
        pointer.setX(250f);
        listener.onAnimationUpdate(animator);
        for (View cell : cells) {
            assertFalse("a cell without a slot item clears the selection", cell.isSelected());
        }
    }
}
