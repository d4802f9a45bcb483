/*
 * Tests KeepPaintingView, a panel tied to one painting task. showIfUnseen shows it only when it is
 * attached and has a task, and records the task id in a stored string set so each task is shown
 * once. The panel hides again after five seconds. The Listener's image-load callbacks drive the
 * same show and hide. Robolectric's main looper is advanced by hand to run the delayed hide.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvonix.lib.Listener;
import com.ixvonix.lib.PreferenceStore;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KeepPaintingViewTest {
    /**
     * Puts the view inside a live Activity so it is attached to a window, which showing needs, and
     * gives it a brief carrying only the task id.
     */
    private static KeepPaintingView attached(String taskId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        KeepPaintingView view = new KeepPaintingView(activity, null);
        root.addView(view);
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId(taskId);
        view.paintingTaskBrief = brief;
        return view;
    }

    /** Showing records the task as seen, sets the background, and the panel slides out again after 5 s. */
    @Test
    public void showRecordsTaskThenHidesAfterFiveSeconds() {
        KeepPaintingView view = attached("t1");
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Records t1 in the shown set, so a later call for the same task stays hidden.
        KeepPaintingView.showIfUnseen(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertNotNull(view.getBackground());
        assertTrue(PreferenceStore.getStringSet("prefKeepPaintingShownSet").contains("t1"));
        // Two seconds in, the five-second timer has not fired, so the panel is still out.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Seven more seconds, nine in all, passes the 5 s delay and any slide-out; hiding also
        // clears the background.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertNull(view.getBackground());
    }

    /** A loaded preview shows the panel only for a task not shown before; a failed load keeps it hidden. */
    @Test
    public void loadedPreviewShowsOnlyUnseenTasks() {
        KeepPaintingView seen = attached("seen");
        // Seeds the shown set in misc_prefs so this task counts as already seen; commit() writes
        // at once, so the next read sees it.
        seen.getContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).edit()
                .putStringSet("prefKeepPaintingShownSet", Collections.singleton("seen")).commit();
        // All load-callback arguments are null; only the panel the Listener wraps matters to these
        // checks.
        new Listener(seen).onResourceReady(null, null, null, null, true);
        assertEquals(View.INVISIBLE, seen.getVisibility());

        KeepPaintingView fresh = attached("fresh");
        new Listener(fresh).onResourceReady(null, null, null, null, true);
        assertEquals(View.VISIBLE, fresh.getVisibility());
        // A failed load on a shown panel hides it at once, with no looper time passing.
        new Listener(fresh).onLoadFailed(null, null, null, true);
        assertEquals(View.INVISIBLE, fresh.getVisibility());
    }

    /** Nothing shows for a detached panel or one without a task. */
    @Test
    public void showNeedsAttachedViewWithTask() {
        KeepPaintingView view = attached("t2");
        // Clearing the task makes showing a no-op even on an attached view.
        view.paintingTaskBrief = null;
        KeepPaintingView.showIfUnseen(view);
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Built with no parent, this view has a task but no window, so it stays hidden.
        KeepPaintingView detached = new KeepPaintingView(view.getContext(), null);
        detached.paintingTaskBrief = new PaintingTaskBrief();
        KeepPaintingView.showIfUnseen(detached);
        assertEquals(View.INVISIBLE, detached.getVisibility());
    }
}
