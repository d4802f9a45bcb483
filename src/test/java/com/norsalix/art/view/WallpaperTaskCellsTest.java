/*
 * Checks under Robolectric which preview load each wallpaper task cell posts for a task brief, and
 * how the constellation cell shows its lock. The cells are never attached to a window, so the
 * loads they post wait in the view's run queue, and lastPosted reads the newest one by reflection
 * so that its url or path and kind can be checked. brief builds a task whose preview addresses
 * come from its id, and saveLocalPreview creates the empty file the racing cell checks for.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.PreviewLoadRunnable;
import com.ixvonix.lib.ProcessingPreviewRunnable;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTaskCellsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The preview is the id plus .png and the finished preview is the id plus -done.png on the
     * same host; the task type is always 1.
     */
    private static PaintingTaskBrief brief(String id, ExecuteStatus status) {
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId(id);
        brief.setTaskType(1);
        brief.setExecuteStatus(status);
        brief.setPreview("https://colorbook.example/" + id + ".png");
        brief.setPreviewFinish("https://colorbook.example/" + id + "-done.png");
        return brief;
    }

    /** The last load the cell posted (a view not yet attached keeps its posts in its run queue). */
    static Object lastPosted(View image) {
        // Reads private fields of the framework View's run queue; count minus one picks the newest
        // action, so this fails if nothing was posted.
        Object queue = ReflectionHelpers.getField(image, "mRunQueue");
        int count = ReflectionHelpers.getField(queue, "mCount");
        Object actions = ReflectionHelpers.getField(queue, "mActions");
        return ReflectionHelpers.getField(Array.get(actions, count - 1), "action");
    }

    private void saveLocalPreview(String id) throws Exception {
        File file = new File(PaintingTask.getPreviewPath(activity, id));
        // mkdirs returns false when the folder already exists, so this assertion holds only for
        // the first preview saved into a fresh folder.
        assertTrue(file.getParentFile().mkdirs());
        // An empty file is enough because only the file's existence is checked.
        new FileOutputStream(file).close();
    }

    /** Racing cells load the painted file only when it exists, else the URL; done tasks the finished picture. */
    @Test
    public void racingCellPicksItsPictureByStatus() throws Exception {
        FuriousRacingTaskView cell = new FuriousRacingTaskView(activity, null);
        // No local file exists yet, so the cell falls back to the URL with kind 9 and shows its
        // loading view.
        cell.setTask(brief("r1", ExecuteStatus.Processing));
        PreviewLoadRunnable byUrl = (PreviewLoadRunnable) lastPosted(cell.previewImage);
        assertEquals("https://colorbook.example/r1.png", byUrl.url);
        assertEquals(9, byUrl.kind);
        assertEquals(View.VISIBLE, cell.loadingView.getVisibility());

        saveLocalPreview("r1");
        // The same brief after the file exists makes the cell post a local load with kind 3.
        cell.setTask(brief("r1", ExecuteStatus.Processing));
        ProcessingPreviewRunnable local = (ProcessingPreviewRunnable) lastPosted(cell.previewImage);
        assertEquals(PaintingTask.getPreviewPath(activity, "r1"), local.path);
        assertEquals(3, local.kind);

        // Done switches to the finished picture's URL.
        cell.setTask(brief("r1", ExecuteStatus.Done));
        assertEquals("https://colorbook.example/r1-done.png", ((PreviewLoadRunnable) lastPosted(cell.previewImage)).url);
    }

    /** Constellation cells load the painted file without checking it; the lock swaps the mask. */
    @Test
    public void constellationCellLoadsThePaintedFileAndShowsItsLock() {
        ConstellationsTaskView cell = new ConstellationsTaskView(activity, null);
        // No file was saved for c1, yet the cell still posts a local load, with kind 2.
        cell.setTask(brief("c1", ExecuteStatus.Processing));
        ProcessingPreviewRunnable local = (ProcessingPreviewRunnable) lastPosted(cell.previewImage);
        assertEquals(PaintingTask.getPreviewPath(activity, "c1"), local.path);
        assertEquals(2, local.kind);
        // Status None gives a URL load with kind 4.
        cell.setTask(brief("c1", ExecuteStatus.None));
        assertEquals(4, ((PreviewLoadRunnable) lastPosted(cell.previewImage)).kind);

        // The drawable's creating resource id, read through its shadow, tells which mask is set.
        cell.setLock(true);
        assertEquals(View.VISIBLE, cell.lockIcon.getVisibility());
        assertEquals(R.drawable.img_constellation_task_mask_lock,
                shadowOf(cell.maskImage.getDrawable()).getCreatedFromResId());
        cell.setLock(false);
        assertEquals(View.GONE, cell.lockIcon.getVisibility());
        assertEquals(R.drawable.img_constellation_task_mask_unlock,
                shadowOf(cell.maskImage.getDrawable()).getCreatedFromResId());
    }
}
