/*
 * Tests a painting task built from one JSON document with two colour groups. loadContent parses
 * it, handleTouch maps a point to a section, and executeSection paints a section only when that
 * section's group is the activated one. checkActivateGroup moves activation on once a group is
 * finished. Progress counters, the overall execute status and restored section ids are all checked
 * against the same content, and malformed content is expected to leave an error status with
 * nothing loaded.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Painting rules: a section takes only its own group's colour, and progress counts sections. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTaskTest {
    /** Group 3 (red): sections 1, 2 on the left; group 5 (blue): section 7 on the right. */
    public static final String CONTENT = "{\"width\":300,\"height\":100,\"group_list\":["
            + "{\"id\":3,\"delegate_color\":\"#FF0000\",\"section_list\":["
            + "{\"id\":1,\"path\":\"M0,0L100,0L100,100L0,100Z\",\"label_pos\":\"50 50 10\"},"
            + "{\"id\":2,\"path\":\"M100,0L200,0L200,100L100,100Z\",\"label_pos\":\"150 50 10\"}]},"
            + "{\"id\":5,\"delegate_color\":\"#0000FF\",\"section_list\":["
            + "{\"id\":7,\"path\":\"M200,0L300,0L300,100L200,100Z\",\"label_pos\":\"250 50 10\"}]}]}";

    /**
     * Runs the whole task: group 3, first in the list, starts activated, and the three sections
     * give a count of 3 while the status moves from None through Processing to Done.
     */
    @Test
    public void sectionIsPaintedOnlyWhileItsGroupIsPicked() {
        PaintingTask task = new PaintingTask("t1");
        task.loadContent(CONTENT);
        assertEquals(PaintingTask.Status.READY, task.getSectionInfoStatus());
        assertEquals(3, task.getActivatedGroup());
        assertEquals(3, task.getSectionCount());

        // The point 250,50 lies in the right square, section 7, but its group 5 is not activated,
        // so painting is refused and no progress is recorded.
        Section blue = task.handleTouch(250, 50);
        assertEquals(7, blue.getId());
        assertFalse(task.executeSection(blue));
        assertEquals(0, task.getExecutedSectionCount());
        assertEquals(ExecuteStatus.None, task.getExecuteStatus());

        Section red = task.handleTouch(50, 50);
        assertTrue(task.executeSection(red));
        // A second executeSection on the same section returns false and leaves the count at 1, so
        // each section is counted once.
        assertFalse("painted once only", task.executeSection(red));
        assertEquals(1, task.getExecutedSectionCount());
        assertEquals(1, task.getGroupExecutedCount(3));
        assertEquals(2, task.getGroupSectionCount(3));
        assertEquals(ExecuteStatus.Processing, task.getExecuteStatus());
        // checkActivateGroup(true) returns false while the active group still has an unpainted
        // section; group 3 has 1 of its 2 done here.
        assertFalse("group 3 still has a section left", task.checkActivateGroup(true));

        // With section 1 painted, selection returns section 2, the unpainted one in group 3,
        // rather than section 7.
        assertEquals(2, task.randomlySelectUnexecutedSection().getId());
        assertTrue(task.executeSection(task.handleTouch(150, 50)));
        assertTrue("finished group hands over to the next", task.checkActivateGroup(true));
        assertEquals(5, task.getActivatedGroup());
        assertTrue(task.executeSection(blue));
        assertEquals(ExecuteStatus.Done, task.getExecuteStatus());
        assertFalse(task.checkActivateGroup(true));
        // After all three sections are painted nothing is left to select, so null is returned.
        assertNull(task.randomlySelectUnexecutedSection());
    }

    @Test
    public void pickingAGroupAndRestoringProgress() {
        PaintingTask task = new PaintingTask("t1");
        task.loadContent(CONTENT);
        // Id 9 is not in the content, so activation is refused; group 5 is accepted, and after
        // that red sections are refused.
        assertFalse(task.activateGroup(9));
        assertTrue(task.activateGroup(5));
        assertTrue(task.executeSection(task.handleTouch(250, 50)));
        assertFalse("red no longer picked", task.executeSection(task.handleTouch(50, 50)));

        PaintingTask saved = new PaintingTask("t1");
        saved.loadContent(CONTENT);
        // Id 42 matches no section and is not counted, so restoring 1, 2 and 42 gives 2; group 3
        // is then finished, so activation lands on group 5.
        saved.restoreExecuted(Arrays.asList(1, 2, 42));
        assertEquals(2, saved.getExecutedSectionCount());
        assertEquals("finished group 3 is skipped", 5, saved.getActivatedGroup());
    }

    @Test
    public void malformedContentIsAnError() {
        PaintingTask task = new PaintingTask("t1");
        // Content with no height and an empty group list is an error, and so is a group colour
        // that cannot be parsed; afterwards the count reads 0 and the activated group reads -1.
        task.loadContent("{\"width\":300,\"group_list\":[]}");
        assertEquals(PaintingTask.Status.ERROR, task.getSectionInfoStatus());
        task.loadContent(CONTENT.replace("#0000FF", "blue!"));
        assertEquals(PaintingTask.Status.ERROR, task.getSectionInfoStatus());
        assertEquals(0, task.getSectionCount());
        assertEquals(-1, task.getActivatedGroup());
    }
}
