/*
 * Tests LibraryDoubleHintsView, a banner that shows on request and slides out. setLoading swaps
 * its cancel icon for a progress bar. A started load hides the banner after one second unless
 * loading stops first. The cancel icon hides it and calls the listener. Delays run by advancing
 * Robolectric's main looper, and show() needs the view attached to a window.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LibraryDoubleHintsViewTest {
    /**
     * Attaches the banner to a live Activity's content so show() takes effect.
     */
    private static LibraryDoubleHintsView attached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        LibraryDoubleHintsView view = new LibraryDoubleHintsView(activity, null);
        root.addView(view);
        return view;
    }

    /** Starts hidden with the cancel icon; loading swaps it for the progress bar and back. */
    @Test
    public void loadingSwapsCancelForProgress() {
        LibraryDoubleHintsView view = attached();
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Before any loading the cancel icon is up and the progress bar takes no space.
        assertEquals(View.VISIBLE, view.cancelIcon.getVisibility());
        assertEquals(View.GONE, view.progressBar.getVisibility());
        view.setLoading(true);
        assertEquals(View.GONE, view.cancelIcon.getVisibility());
        assertEquals(View.VISIBLE, view.progressBar.getVisibility());
        view.setLoading(false);
        assertEquals(View.VISIBLE, view.cancelIcon.getVisibility());
        assertEquals(View.GONE, view.progressBar.getVisibility());
    }

    /** Shown, it slides out one second after loading starts, unless loading stops first. */
    @Test
    public void loadingHidesAfterOneSecondUnlessStopped() {
        LibraryDoubleHintsView view = attached();
        view.show();
        // Lets the slide-in finish before loading starts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.setLoading(true);
        // Stopping at once cancels the pending one-second hide, so three seconds later the banner
        // is still out.
        view.setLoading(false);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.setLoading(true);
        // This time loading keeps going, the one-second hide fires, and the banner is invisible
        // well within three seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    /** Cancel slides the banner out and tells the listener; show() on a detached view does nothing. */
    @Test
    public void cancelHidesAndNotifies() {
        LibraryDoubleHintsView view = attached();
        // A one-slot array lets the lambda count calls, since a captured local int could not be
        // changed inside it.
        int[] cancels = {0};
        view.setListener(() -> cancels[0]++);
        view.show();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        view.cancelIcon.performClick();
        // Runs the slide-out started by the click before the visibility check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, cancels[0]);
        assertEquals(View.INVISIBLE, view.getVisibility());

        LibraryDoubleHintsView detached = new LibraryDoubleHintsView(view.getContext(), null);
        // A view never added to a window stays invisible after show() even once the looper runs.
        detached.show();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, detached.getVisibility());
    }
}
