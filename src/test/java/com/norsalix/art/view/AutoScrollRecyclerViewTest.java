/*
 * Tests a RecyclerView that scrolls by itself on a timer tied to the lifecycle of the screen it is
 * attached to. One test checks that the list ignores touches. The other drives an activity through
 * setup, pause, resume and content replacement while reading the list's lifecycleOwner and timer
 * fields directly. Waits.until is used because scrolling happens on the timer, not at once.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollRecyclerViewTest {

    /**
     * A fixed adapter of 50 cells, each 100 px square, giving 5000 px of content, far wider than
     * the 300 px list, so scrolling has room to move.
     */
    private static final class Cells extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View cell = new View(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
            // An anonymous subclass is needed because ViewHolder is abstract.
            return new RecyclerView.ViewHolder(cell) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Cells carry no data, so binding does nothing and only the count matters.
            return 50;
        }
    }

    /** Drags do nothing to the list: it neither intercepts nor handles touches. */
    @Test
    public void touchesAreIgnored() {
        AutoScrollRecyclerView list = new AutoScrollRecyclerView(Robolectric.setupActivity(ComponentActivity.class), null);
        // A down event at 10,10; both methods returning false means the list consumes nothing.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(list.onInterceptTouchEvent(down));
        assertFalse(list.onTouchEvent(down));
    }

    /** Started, the list scrolls by itself; pausing stops it, resuming restarts it, leaving ends it. */
    @Test
    public void scrollsWhileTheScreenIsResumed() throws Exception {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        AutoScrollRecyclerView list = new AutoScrollRecyclerView(activity, null);
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 100));
        // Runs queued main-thread work so the attach and lifecycle callbacks have taken place.
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing to show yet: attaching to the resumed screen does not start the timer.
        assertNotNull(list.lifecycleOwner);
        assertNull(list.timer);

        list.setAdapter(new Cells());
        // Once started with an adapter, the list's horizontal offset growing past 0 shows it is
        // scrolling.
        AutoScrollRecyclerView.startAutoScroll(list);
        Waits.until(() -> list.computeHorizontalScrollOffset() > 0);
        assertTrue(list.computeHorizontalScrollOffset() > 0);

        // Pause sets the timer to null and resume creates one again, so the timer exists only
        // while the screen is resumed.
        controller.pause();
        assertNull(list.timer);
        controller.resume();
        assertNotNull(list.timer);

        // The lifecycle is kept to check that the screen itself stays resumed after the list
        // leaves it.
        Lifecycle lifecycle = activity.getLifecycle();
        // Replacing the content detaches the list, which clears both the timer and the owner;
        // later pause and resume no longer restart it.
        activity.setContentView(new View(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.timer);
        assertNull(list.lifecycleOwner);
        controller.pause();
        controller.resume();
        assertNull(list.timer);
        assertEquals(Lifecycle.State.RESUMED, lifecycle.getCurrentState());
    }
}
