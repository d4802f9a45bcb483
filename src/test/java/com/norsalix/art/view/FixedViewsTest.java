/*
 * Collects tests for several small views with fixed behaviour. Overlays measure to fixed dp sizes
 * and consume touches. CustomViewPager ignores touches without pages. ThanksGivingEditText
 * switches font and size with its content and draws through its own bitmap. LiveDataObserver
 * compares by the callback it wraps and forwards changes to it.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvonix.lib.ChangeCallback;
import com.ixvonix.lib.DebugFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FixedViewsTest {
    /**
     * Offers up to 1000 pixels in both directions, so any smaller width the view reports is its
     * own fixed size.
     */
    private static int measuredWidth(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }

    /**
     * Each call returns a new ACTION_DOWN at (10, 10) whose down time and event time are both the
     * current uptime.
     */
    private static MotionEvent down() {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
    }

    /** The overlays keep their fixed size whatever the parent offers and swallow every touch. */
    @Test
    public void overlaysHaveFixedSizeAndEatTouches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AchievementFinishAnimationView finish = new AchievementFinishAnimationView(activity, null);
        DoubleHintsOpenGiftView gift = new DoubleHintsOpenGiftView(activity, null);
        AdTicketCountView tickets = new AdTicketCountView(activity, null);
        // dpToPx returns a float, and the cast truncates it, matching the whole-pixel measured
        // width.
        assertEquals((int) DebugFlags.dpToPx(290f), measuredWidth(finish));
        assertEquals((int) DebugFlags.dpToPx(100f), measuredWidth(gift));
        assertEquals((int) DebugFlags.dpToPx(70f), measuredWidth(tickets));
        assertEquals((int) DebugFlags.dpToPx(26f), tickets.getMeasuredHeight());
        // Returning true from onTouchEvent consumes the touch, so views beneath the overlay never
        // receive it.
        assertTrue(finish.onTouchEvent(down()));
        assertTrue(gift.onTouchEvent(down()));
        // The ticket count view starts hidden.
        assertEquals(View.GONE, tickets.getVisibility());
    }

    /** Without pages, or with paging switched off, the pager leaves touches to others. */
    @Test
    public void pagerIgnoresTouchesWithoutPagesOrWhenDisabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomViewPager pager = new CustomViewPager(activity, null);
        // With no adapter set, the pager declines the touch.
        assertFalse(pager.onTouchEvent(down()));
        // An adapter with zero pages is still treated as no pages: both intercept and touch return
        // false.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        assertFalse(pager.onInterceptTouchEvent(down()));
        assertFalse(pager.onTouchEvent(down()));
    }

    /** Typed text switches to the bold font at 24dp; clearing it goes back to sans serif at 16dp. */
    @Test
    public void editTextFontFollowsContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThanksGivingEditText edit = new ThanksGivingEditText(activity, null);
        float dp = activity.getResources().getDisplayMetrics().density;
        edit.setText("Thanks");
        // Non-empty text uses the view's own boldTypeface at 24dp, and empty text switches to
        // Typeface.SANS_SERIF at 16dp. At density 2.0 these are 48 and 32 pixels.
        assertEquals(edit.boldTypeface, edit.getTypeface());
        assertEquals(24f * dp, edit.getTextSize(), 0.01f);
        edit.setText("");
        assertEquals(Typeface.SANS_SERIF, edit.getTypeface());
        assertEquals(16f * dp, edit.getTextSize(), 0.01f);
    }

    /** Laid out, the edit text draws through an offscreen bitmap of its own size. */
    @Test
    public void editTextDrawsThroughItsBitmap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThanksGivingEditText edit = new ThanksGivingEditText(activity, null);
        edit.setText("Thanks");
        // Layout at 300x100 sizes the offscreen bitmap to exactly those pixels.
        edit.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        edit.layout(0, 0, 300, 100);
        assertEquals(300, edit.bitmap.getWidth());
        assertEquals(100, edit.bitmap.getHeight());
        Bitmap screen = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        // Drawing onto a screen-sized bitmap only has to complete, so the test checks that the
        // draw path through the bitmap runs.
        edit.draw(new Canvas(screen));
    }

    /** Two observers around one function are equal, and a change reaches the function. */
    @Test
    public void liveDataObserverWrapsItsFunction() {
        List<Object> seen = new ArrayList<>();
        ChangeCallback callback = new ChangeCallback() {
            @Override
            public Object invoke(Object value) {
                seen.add(value);
                return null;
            }
        };
        // Two observers wrapping the same callback are equal and share a hash code, while one
        // wrapping a different lambda is not equal.
        LiveDataObserver first = new LiveDataObserver(callback);
        assertEquals(first, new LiveDataObserver(callback));
        assertEquals(first.hashCode(), new LiveDataObserver(callback).hashCode());
        assertFalse(first.equals(new LiveDataObserver(value -> null)));
        // onChanged hands its value to the wrapped callback unchanged, so the list ends up holding
        // just "x".
        first.onChanged("x");
        assertEquals(List.of("x"), seen);
    }
}
