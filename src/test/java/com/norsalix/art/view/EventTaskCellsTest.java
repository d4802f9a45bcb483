/*
 * Tests two event task cells. BadgeEventTaskView clears its picture and shows the spinner on every
 * setTask, and keeps the badge event it is given. EasterTaskView hides the preview while locked
 * and, when built with easter_task_type 1, swaps its border image with the lock state. The brief
 * helper builds tasks with a fixed id and preview URL.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventTaskCellsTest {
    /**
     * Builds a brief with a preview URL, so a cell always has something to load whatever the
     * status.
     */
    private static PaintingTaskBrief brief(ExecuteStatus status) {
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("task1");
        brief.setExecuteStatus(status);
        brief.setPreview("https://colorbook.example/p.png");
        return brief;
    }

    /** Setting a task keeps it, clears the old picture and shows the spinner until the load ends. */
    @Test
    public void badgeCellShowsSpinnerWhileLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BadgeEventTaskView cell = new BadgeEventTaskView(activity, null);
        // The picture is set once before the loop. The first setTask proves that the picture is
        // cleared, and later rounds show it stays cleared while the spinner remains visible.
        cell.previewImage.setImageResource(R.drawable.img_checkin_hint);
        for (ExecuteStatus status : ExecuteStatus.values()) {
            PaintingTaskBrief brief = brief(status);
            cell.setTask(brief);
            assertSame(brief, cell.getTaskBrief());
            assertNull(cell.previewImage.getDrawable());
            assertEquals(View.VISIBLE, cell.loadingView.getVisibility());
        }
        // A badge event built with a null second argument leaves the border without a background.
        BadgeEventInfo event = new BadgeEventInfo("badge1", null);
        cell.setBadgeEvent(event);
        assertSame(event, cell.getEventInfo());
        assertNull(cell.borderView.getBackground());
    }

    /** A locked cell hides the preview and shows the lock; the greeting card's border follows the lock. */
    @Test
    public void easterCellLockState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Type "1" gives the layout with an iv_border view. Its image is img_easter_surprise while
        // locked and img_easter_surprise_redeemed once unlocked.
        AttributeSet card = Robolectric.buildAttributeSet().addAttribute(R.attr.easter_task_type, "1").build();
        EasterTaskView view = new EasterTaskView(activity, card);
        ImageView preview = view.findViewById(R.id.iv_preview);
        ImageView lock = view.findViewById(R.id.iv_lock);
        ImageView border = view.findViewById(R.id.iv_border);
        view.setLock(true);
        assertEquals(View.GONE, preview.getVisibility());
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(R.drawable.img_easter_surprise, shadowOf(border.getDrawable()).getCreatedFromResId());
        // Setting a task while locked keeps the preview hidden, and only unlocking shows it.
        view.setTask(brief(ExecuteStatus.None));
        assertEquals(View.GONE, preview.getVisibility());
        view.setLock(false);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals(R.drawable.img_easter_surprise_redeemed, shadowOf(border.getDrawable()).getCreatedFromResId());

        // Without the type attribute the layout has no iv_border, yet setLock still shows the lock
        // view.
        EasterTaskView plain = new EasterTaskView(activity, null);
        assertNull(plain.findViewById(R.id.iv_border));
        plain.setLock(true);
        assertEquals(View.VISIBLE, ((View) plain.findViewById(R.id.iv_lock)).getVisibility());
    }
}
