/*
 * Drives CardEventTaskView cells built with a card_task_type attribute and inspects their public
 * child views. It checks three things. Setting a task clears the old picture and shows the
 * spinner, and the queued preview load depends on the status and on a local file. The lock, border
 * and highlight layers react to the cell type. An event without images leaves the layers empty.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.PreviewLoadRunnable;
import com.ixvonix.lib.ProcessingPreviewRunnable;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardEventTaskViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The cell type comes only from the card_task_type attribute, given as its decimal string, so
     * each call builds an independent cell of that type.
     */
    private CardEventTaskView cell(int type) {
        return new CardEventTaskView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.card_task_type, String.valueOf(type)).build());
    }

    /** Each status (with or without the local in-progress file) clears the picture and shows the spinner. */
    @Test
    public void settingATaskShowsTheSpinnerUntilItsPictureLoads() throws Exception {
        CardEventTaskView cell = cell(1);
        // Looping over every ExecuteStatus value makes the check hold for all statuses, including
        // any added later.
        for (ExecuteStatus status : ExecuteStatus.values()) {
            PaintingTaskBrief brief = new PaintingTaskBrief();
            brief.setId("card1");
            brief.setExecuteStatus(status);
            brief.setPreview("https://colorbook.example/p.png");
            // The picture and spinner are reset before each setTask, so the following asserts
            // prove that setTask itself clears the picture and shows the spinner.
            cell.previewImage.setImageResource(R.drawable.img_checkin_hint);
            cell.loadingView.setVisibility(View.GONE);
            cell.setTask(brief);
            assertSame(brief, cell.getTaskBrief());
            assertNull(cell.previewImage.getDrawable());
            assertEquals(View.VISIBLE, cell.loadingView.getVisibility());
        }
        // WallpaperTaskCellsTest.lastPosted yields the runnable most recently posted to
        // previewImage. After the loop it is a PreviewLoadRunnable whose kind is 1, the same
        // number as the cell type.
        assertEquals(1, ((PreviewLoadRunnable) WallpaperTaskCellsTest.lastPosted(cell.previewImage)).kind);

        // A task being painted loads its local file once it exists; a done task without a
        // finished picture falls back to the plain preview.
        File local = new File(PaintingTask.getPreviewPath(activity, "card1"));
        // mkdirs returns true only when it creates the directory, so this also asserts that the
        // directory did not exist before the test.
        assertTrue(local.getParentFile().mkdirs());
        // An empty file is enough: the cell only needs the in-progress picture to exist at the
        // path PaintingTask.getPreviewPath gives for "card1".
        new FileOutputStream(local).close();
        // This brief has no preview URL. With status Processing and the local file present, the
        // queued load is a ProcessingPreviewRunnable for that path with kind 1.
        PaintingTaskBrief painting = new PaintingTaskBrief();
        painting.setId("card1");
        painting.setExecuteStatus(ExecuteStatus.Processing);
        cell.setTask(painting);
        ProcessingPreviewRunnable load = (ProcessingPreviewRunnable) WallpaperTaskCellsTest.lastPosted(cell.previewImage);
        assertEquals(local.getPath(), load.path);
        assertEquals(1, load.kind);
        // The same brief object is changed to Done with a URL and set again. The queued load
        // becomes a PreviewLoadRunnable for that URL rather than the local file.
        painting.setExecuteStatus(ExecuteStatus.Done);
        painting.setPreview("https://colorbook.example/card1.png");
        cell.setTask(painting);
        assertEquals("https://colorbook.example/card1.png",
                ((PreviewLoadRunnable) WallpaperTaskCellsTest.lastPosted(cell.previewImage)).url);
    }

    /** Hidden cells (type 0) toggle only the lock; wallpaper cells (type 1) show either border or lock. */
    @Test
    public void lockFollowsTheCellType() {
        // On a type 0 cell the border is made visible first. It stays visible through both lock
        // states, which shows that setLock changes only the lock view there.
        CardEventTaskView hidden = cell(0);
        hidden.borderView.setVisibility(View.VISIBLE);
        hidden.setLock(true);
        assertEquals(View.VISIBLE, hidden.lockView.getVisibility());
        assertEquals(View.VISIBLE, hidden.borderView.getVisibility());
        hidden.setLock(false);
        assertEquals(View.GONE, hidden.lockView.getVisibility());
        assertEquals(View.VISIBLE, hidden.borderView.getVisibility());

        // On a type 1 cell the border and the lock are opposites: locking shows the lock and hides
        // the border, and unlocking does the reverse.
        CardEventTaskView wallpaper = cell(1);
        wallpaper.setLock(true);
        assertEquals(View.VISIBLE, wallpaper.lockView.getVisibility());
        assertEquals(View.GONE, wallpaper.borderView.getVisibility());
        wallpaper.setLock(false);
        assertEquals(View.GONE, wallpaper.lockView.getVisibility());
        assertEquals(View.VISIBLE, wallpaper.borderView.getVisibility());

        // A type 2 cell still records the lock, as getLocked shows, but keeps the lock view
        // hidden.
        CardEventTaskView other = cell(2);
        other.setLock(true);
        assertTrue(other.getLocked());
        assertEquals(View.GONE, other.lockView.getVisibility());

        wallpaper.setHighlight(true);
        assertEquals(View.VISIBLE, wallpaper.highlightView.getVisibility());
        wallpaper.setHighlight(false);
        assertEquals(View.GONE, wallpaper.highlightView.getVisibility());
    }

    /** An event without cell images keeps the layers as they are. */
    @Test
    public void eventWithoutImagesKeepsTheLayers() {
        // A CardEventInfo built with a null second argument is stored as given, and no layer
        // receives a drawable from it.
        CardEventTaskView cell = cell(0);
        CardEventInfo event = new CardEventInfo("card", null);
        cell.setCardEvent(event);
        assertSame(event, cell.getEventInfo());
        assertNull(cell.highlightView.getDrawable());
        assertNull(cell.borderView.getDrawable());
        assertNull(cell.lockView.getDrawable());
    }
}
