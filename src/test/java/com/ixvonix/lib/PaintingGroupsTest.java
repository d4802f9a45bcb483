/*
 * Drives GroupIdAdapter and TaskPaintingState with a PaintingTask loaded from
 * PaintingTaskTest.CONTENT and painted at fixed points through handleTouch and executeSection.
 * bind creates a holder under a plain FrameLayout parent and binds one position, without any
 * RecyclerView. A chip shows its group's number until that group is finished, then a check mark,
 * and a tap reports the group id to the listener and selects it. TaskPaintingState reports a
 * change only after a paint that takes effect, and stops after markSaved or release.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Picking a colour group from the chips, and what counts as unsaved painting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingGroupsTest {

    /**
     * Creates and binds a fresh holder for each call, so the chip text always reflects the
     * adapter's current selection and counts.
     */
    private GroupIdAdapter.Holder bind(GroupIdAdapter adapter, int position) {
        GroupIdAdapter.Holder holder = adapter.onCreateViewHolder(
                new FrameLayout(ApplicationProvider.getApplicationContext()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void chipTapPicksItsGroupAndFinishedGroupsAreChecked() {
        PaintingTask task = new PaintingTask("t1");
        task.loadContent(PaintingTaskTest.CONTENT);
        GroupIdAdapter adapter = new GroupIdAdapter(ApplicationProvider.getApplicationContext());
        adapter.updateGroups(task.getGroupList());
        adapter.setSelectedGroup(task.getActivatedGroup());
        List<Integer> picked = new ArrayList<>();
        adapter.setListener(picked::add);

        // Chips are labelled "1", "2" by position, but a tap reports the task's group id: the
        // second chip reports 5, which also becomes the selected group.
        assertEquals("1", bind(adapter, 0).getChip().getText().toString());
        GroupIdAdapter.Holder blue = bind(adapter, 1);
        assertEquals("2", blue.getChip().getText().toString());
        blue.getChip().performClick();
        assertEquals(List.of(5), picked);
        assertEquals(5, adapter.getSelectedGroup());

        // The paints at (50,50) and (150,50) finish group 3. The first chip then shows a check
        // mark both while group 5 is selected and while group 3 is selected with its section and
        // executed counts passed in.
        task.activateGroup(3);
        task.executeSection(task.handleTouch(50, 50));
        task.executeSection(task.handleTouch(150, 50));
        adapter.setSelectedGroup(5);
        assertEquals("\u2713", bind(adapter, 0).getChip().getText().toString());
        adapter.setSelectedGroup(3);
        adapter.setSectionCount(task.getGroupSectionCount(3));
        adapter.setExecutedCount(task.getGroupExecutedCount(3));
        assertEquals("\u2713", bind(adapter, 0).getChip().getText().toString());
    }

    @Test
    public void stateIsModifiedUntilSavedAndNotAfterRelease() {
        PaintingTask task = new PaintingTask("t1");
        task.loadContent(PaintingTaskTest.CONTENT);
        TaskPaintingState state = new TaskPaintingState(task);
        assertFalse(state.isModified());
        // A touch at (250,50) is refused, so nothing changes and the state stays unmodified.
        task.executeSection(task.handleTouch(250, 50));
        assertFalse("a refused paint changes nothing", state.isModified());
        task.executeSection(task.handleTouch(50, 50));
        assertTrue(state.isModified());
        // markSaved sets a new baseline. After release, a further paint is no longer reported.
        state.markSaved();
        assertFalse(state.isModified());
        task.executeSection(task.handleTouch(150, 50));
        state.release();
        assertFalse(state.isModified());
    }
}
