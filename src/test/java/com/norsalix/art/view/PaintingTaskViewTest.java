/*
 * Drives PaintingTaskView with a task built from PaintingTaskTest.CONTENT. The content is either
 * written to the task's content file and loaded through TaskDataRepository, or loaded straight
 * into a PaintingTask. Each view is laid out at 600x200. Taps paint only sections of the picked
 * colour, and zoom changes the mapping and reports each new scale to a listener. A touch listener
 * takes taps away from painting, and a missing file gives an empty task in an error state. Native
 * graphics mode lets the test read drawn pixels.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.TaskDataRepository;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskTest;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A task loaded from its folder, shown and painted by taps in the view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTaskViewTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private PaintingTaskView layout(PaintingTask task) {
        PaintingTaskView view = new PaintingTaskView(context);
        view.setTask(task);
        // 600x200 view: the 300x100 picture is drawn twice its size.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 200);
        return view;
    }

    @Test
    public void tapPaintsOnlyThePickedColoursSections() throws IOException {
        // Writes the shared content where loadTask looks for task t1; mkdirs covers a fresh files
        // folder.
        File file = PaintingTask.getContentFile(context, "t1");
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(PaintingTaskTest.CONTENT);
        }
        PaintingTask task = TaskDataRepository.loadTask(context, "t1");
        PaintingTaskView view = layout(task);

        // View (500, 100) is task (250, 50), a blue section, while red is the picked colour, so
        // nothing is painted.
        assertNull("blue section while red is picked", view.paintAt(500, 100));
        // View (100, 100) is task (50, 50), the first red section; painting returns it and the
        // executed count becomes one.
        assertEquals(1, view.paintAt(100, 100).getId());
        assertEquals(1, task.getExecutedSectionCount());

        Bitmap bitmap = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Pixel (100, 20) lies in the painted red section and draws opaque red; the unpainted blue
        // section must not show its final colour.
        assertEquals(0xFFFF0000, bitmap.getPixel(100, 20));
        assertFalse(0xFF0000FF == bitmap.getPixel(500, 20));

        // Zoomed twice around the origin, view (400, 100) is task (100, 25): the second red one.
        List<Float> scales = new ArrayList<>();
        // scales::add records every scale the view reports, in order.
        view.setTaskViewStateChangedListener(scales::add);
        view.zoomBy(2f, 0f, 0f);
        assertEquals(2f, view.getScale(), 0f);
        // Task x 100, times the base factor 2, times zoom 2 gives view x 400.
        PointF pt = view.toCoord(100f, 25f);
        assertEquals(400f, pt.x, 0.01f);
        assertEquals(2, view.paintAt(400, 100).getId());
        view.resetScale();
        assertEquals(1f, view.getScale(), 0f);
        // Both the zoom and the reset reached the listener, in that order.
        assertEquals(List.of(2f, 1f), scales);
    }

    /**
     * A down and an up at the same point 50 ms apart, which the view takes as a tap.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tapPaintsUnlessATouchListenerTakesIt() {
        PaintingTask task = new PaintingTask("t1");
        task.loadContent(PaintingTaskTest.CONTENT);
        PaintingTaskView view = layout(task);
        // With no touch listener, the tap at view (300, 100), task (150, 50), paints one section.
        tap(view, 300, 100);
        assertEquals(1, task.getExecutedSectionCount());

        List<PointF> taps = new ArrayList<>();
        view.setTaskViewTouchListener(taps::add);
        tap(view, 100, 100);
        assertEquals("the listener paints, not the view", 1, task.getExecutedSectionCount());
        // The listener gets task coordinates: view (100, 100) halved by the base scale is (50,
        // 50).
        assertEquals(50f, taps.get(0).x, 0.01f);
        assertEquals(50f, taps.get(0).y, 0.01f);
    }

    @Test
    public void missingContentLeavesAnEmptyTask() {
        // No content file exists for this id, so loading leaves the section info in ERROR instead
        // of throwing.
        PaintingTask task = TaskDataRepository.loadTask(context, "absent");
        assertEquals(PaintingTask.Status.ERROR, task.getSectionInfoStatus());
        PaintingTaskView view = layout(task);
        // With no picture there is nothing to map or paint, so both calls return null.
        assertNull(view.toCoord(0f, 0f));
        assertNull(view.paintAt(100, 100));
        // A zoom of 100 is clamped to MAX_SCALE even for an empty task.
        view.zoomBy(100f, 0f, 0f);
        assertEquals(PaintingTaskView.MAX_SCALE, view.getScale(), 0f);
        assertNotNull(PaintingTaskView.colorFilterState.getValue());
        assertTrue(task.getGroupList().isEmpty());
    }
}
