/*
 * Tests parsing one colour group from JSON into sections, along with the geometry built from each
 * section's path string. Parsing gives each section the group id as its group id and reads
 * label_pos as three space-separated numbers. Sections 3 and 4 are dropped: one has radius 0 and
 * the other has no label_pos. handleTouch and randomlySelectSection then work over the kept
 * sections and skip an exclusion list of section ids.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Task geometry: parsing a colour group, hit-testing a tap and picking a section. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SectionGroupTest {
    /**
     * Four 100 px squares, each 100 px apart: 1 is labelled normally, 2 has an unreadable y, 3 has
     * radius 0 and 4 has no label_pos.
     */
    private static final String GROUP = "{\"id\":7,\"delegate_color\":\"#FF0000\",\"section_list\":["
            + "{\"id\":1,\"path\":\"M0,0L100,0L100,100L0,100Z\",\"label_pos\":\"50 50 10\"},"
            + "{\"id\":2,\"path\":\"M200,0L300,0L300,100L200,100Z\",\"label_pos\":\"250 x 8\"},"
            + "{\"id\":3,\"path\":\"M400,0L500,0L500,100L400,100Z\",\"label_pos\":\"450 50 0\"},"
            + "{\"id\":4,\"path\":\"M600,0L700,0L700,100L600,100Z\"}]}";

    @Test
    public void parsesGroupAndDropsSectionsWithoutLabelRadius() throws JSONException {
        SectionGroup group = SectionGroup.Companion.parseSectionGroup(new JSONObject(GROUP));
        assertEquals(7, group.getId());
        // #FF0000 parses to opaque red as an ARGB int, and a group with no delegate_color gets
        // opaque white.
        assertEquals(0xFFFF0000, group.getDelegateColor());
        assertEquals(2, group.getSectionList().size());
        Section first = group.getSectionList().get(0);
        assertEquals("7", first.getGroupId());
        assertEquals("M0,0L100,0L100,100L0,100Z", first.getSectionString());
        assertEquals(new LabelPos(50, 50, 10), first.getLabelPos());
        // The unreadable middle number is read as 0, while the other two numbers are kept.
        assertEquals(new LabelPos(250, 0, 8), group.getSectionList().get(1).getLabelPos());
        // The region rect is the bounds of the path, 0,0 to 100,100 for the first square.
        assertEquals(new RectF(0, 0, 100, 100), first.getRegionRect());
        assertEquals(Path.FillType.EVEN_ODD, first.getPath().getFillType());
        assertEquals(0xFFFFFFFF, SectionGroup.Companion.parseSectionGroup(
                new JSONObject("{\"id\":1,\"section_list\":[]}")).getDelegateColor());
    }

    @Test
    public void shortOrEmptyLabelGivesDefaultPosition() throws JSONException {
        // Fewer than three numbers, or an empty string, gives a default LabelPos rather than a
        // partly filled one.
        Section section = Section.Companion.parseSection(
                new JSONObject("{\"id\":5,\"path\":\"M0,0L10,0L10,10Z\",\"label_pos\":\"3 4\"}"), 2);
        assertEquals(new LabelPos(), section.getLabelPos());
        Section empty = Section.Companion.parseSection(
                new JSONObject("{\"id\":6,\"path\":\"M0,0L10,0L10,10Z\",\"label_pos\":\"\"}"), 2);
        assertEquals(new LabelPos(), empty.getLabelPos());
    }

    @Test
    public void tapHitsContainingSectionThenNearOneAndSkipsExcluded() throws JSONException {
        SectionGroup group = SectionGroup.Companion.parseSectionGroup(new JSONObject(GROUP));
        Section first = group.getSectionList().get(0);
        Section second = group.getSectionList().get(1);
        // handleTouch returns the section that contains the point or, failing that, one within a
        // small radius; 103,50 is outside square 1 but close enough.
        assertSame(first, group.handleTouch(50, 50, Collections.emptyList()));
        assertSame(second, group.handleTouch(250, 50, Collections.emptyList()));
        // 3 px right of the first square's edge: inside the 6 dp circle (density 1 here)
        assertSame(first, group.handleTouch(103, 50, Collections.emptyList()));
        // 150,50 is 50 px from both nearby squares, well beyond the radius, so no section is hit.
        assertNull(group.handleTouch(150, 50, Collections.emptyList()));
        // An excluded id is skipped even when the point lies inside it.
        assertNull(group.handleTouch(50, 50, Arrays.asList(1)));
    }

    @Test
    public void selectionTakesFirstSectionNotExcluded() throws JSONException {
        SectionGroup group = SectionGroup.Companion.parseSectionGroup(new JSONObject(GROUP));
        // Selection here returns the first section that is not excluded, and null once all are
        // excluded.
        assertEquals(1, group.randomlySelectSection(Collections.emptyList()).getId());
        assertEquals(2, group.randomlySelectSection(Arrays.asList(1)).getId());
        assertNull(group.randomlySelectSection(Arrays.asList(1, 2)));
    }

    @Test
    public void pointsBuildAClosedPolygonForHitTests() {
        // addPoints builds a closed polygon; the triangle 0,0 20,0 0,20 contains 5,5 but not
        // 18,18, since 18+18 is past the 20 edge.
        Section section = new Section(9);
        section.addPoints(Arrays.asList(new android.graphics.Point(0, 0), new android.graphics.Point(20, 0),
                new android.graphics.Point(0, 20)));
        assertTrue(section.isInRegion(5, 5));
        assertFalse(section.isInRegion(18, 18));
        // An empty point list leaves the earlier shape in place.
        section.addPoints(Collections.emptyList());
        assertTrue(section.isInRegion(5, 5));
    }
}
