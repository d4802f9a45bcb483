/*
 * SortComparator picks its ordering from the int passed to its constructor. Kind 4 sorts daily
 * pictures by daily time, newest first. Kind 1 sorts ItemRank by rank, highest first, and kind 5
 * sorts events by start time descending with a null start counted as 0. Kind 15 compares text with
 * digit runs taken by numeric value.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list orders SortComparator gives: daily pictures, badge quests, events, natural text. */
@RunWith(RobolectricTestRunner.class)
public class SortComparatorTest {

    private static PaintingTaskBrief daily(long time) {
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setDailyTime(time);
        return brief;
    }

    @Test
    public void dailyPicturesComeNewestFirst() {
        List<PaintingTaskBrief> paints = new ArrayList<>(Arrays.asList(daily(100), daily(300), daily(200)));
        paints.sort(new SortComparator(4));
        // 300, 200, 100: descending daily time.
        assertEquals(300, paints.get(0).getDailyTime());
        assertEquals(100, paints.get(2).getDailyTime());
    }

    @Test
    public void badgeQuestsComeHighestRankFirst() {
        ItemRank low = new ItemRank();
        low.rank = 1;
        ItemRank high = new ItemRank();
        high.rank = 5;
        List<ItemRank> quests = new ArrayList<>(Arrays.asList(low, high));
        // Rank 5 comes before rank 1.
        quests.sort(new SortComparator(1));
        assertEquals(high, quests.get(0));
    }

    private static EventItem event(Long startAt) {
        return new EventItem("e" + startAt, 0, null, null, null, startAt, null);
    }

    @Test
    public void eventsWithoutStartSortAsStartingAtZero() {
        EventItem none = event(null);
        EventItem later = event(50L);
        EventItem negative = event(-5L);
        // Trace: start times 50, null and -5 compare as 50, 0 and -5, so descending order puts the
        // event without a start between the other two.
        List<EventItem> events = new ArrayList<>(Arrays.asList(negative, none, later));
        events.sort(new SortComparator(5));
        assertEquals(Arrays.asList(later, none, negative), events);
    }

    @Test
    public void naturalOrderComparesDigitRunsByValue() {
        SortComparator natural = new SortComparator(15);
        // Digit runs compare by value, so 9 sorts before 10. "pic 2" lands between 1 and 9, so its
        // space doesn't move it out of numeric order.
        List<String> names = new ArrayList<>(Arrays.asList("pic10", "pic9", "pic 2", "pic1"));
        names.sort(natural);
        assertEquals(Arrays.asList("pic1", "pic 2", "pic9", "pic10"), names);
        // After the equal prefix "v2.", 10 beats 9 by value, although "1" sorts before "9" as a
        // character.
        assertTrue(natural.compare("v2.10", "v2.9") > 0);
        assertEquals(0, natural.compare("a1", "a1"));
    }
}
