/*
 * Parses and serializes the server models through LoganSquare's runtime. It checks nested lists,
 * JSON keys that differ from getter names, defaults for absent keys, and null or empty results for
 * input of the wrong shape. Round-trip checks compare serialize(parse(written)) with written, so
 * the output must be stable as well as readable. Unknown keys, including nested objects and
 * arrays, are skipped without failing the parse.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;
import com.norsalix.art.request.Empty;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The LoganSquare mappers of the server models, reading and writing through the real runtime. */
@RunWith(RobolectricTestRunner.class)
public class JsonMappersTest {
    /**
     * One daily entry with two tasks: the first has full fields and the second only its id, plus
     * an unknown nested object the mapper has to skip.
     */
    private static final String DAILY = "{\"daily_list\":[{\"id\":\"d1\",\"title\":\"Cats\",\"brief\":\"b\","
            + "\"description\":\"desc\",\"date_info\":\"12.1\",\"layout\":3,\"tag\":4,\"itemTotal\":9,\"unknown\":{\"x\":[1]},"
            + "\"items\":[{\"id\":\"t1\",\"taskType\":1,\"preview\":\"p.png\",\"isJigsaw\":true},{\"id\":\"t2\"}]}]}";

    @Test
    public void dailyListReadsNestedTasksAndWritesTheSameKeysBack() throws Exception {
        DailyItemList list = LoganSquare.parse(DAILY, DailyItemList.class);
        DailyItem item = list.getDailyList().get(0);
        assertEquals("d1", item.getKey());
        assertEquals("12.1", item.getDateInfo());
        assertEquals(3, item.getLayout());
        assertEquals(9, item.getItemTotal());
        // Tag 4 maps to "popular".
        assertEquals("popular", DailyItem.Companion.getTagName(item.getTag()));
        assertEquals(2, item.getTaskList().size());
        PaintingTaskBrief first = item.getTaskList().get(0);
        assertEquals("t1", first.getId());
        assertEquals(1, first.getTaskType());
        assertEquals("p.png", first.getPreview());
        assertTrue(first.isJigsaw());

        String written = LoganSquare.serialize(list);
        assertTrue(written, written.contains("\"date_info\":\"12.1\""));
        // Unknown keys are dropped, not written back.
        assertFalse(written.contains("unknown"));
        // Writing what was read gives identical text, so field order and values are stable.
        assertEquals(written, LoganSquare.serialize(LoganSquare.parse(written, DailyItemList.class)));
    }

    @Test
    public void missingKeysKeepDefaultsAndNonObjectsGiveNull() throws Exception {
        DailyItem item = LoganSquare.parse("{\"id\":\"x\"}", DailyItem.class);
        // An absent layout falls back to LAYOUT_TYPE_1, and an absent tag to the value named
        // "bonus"; tag 9 has no name.
        assertEquals(DailyItem.LAYOUT_TYPE_1, item.getLayout());
        assertEquals("bonus", DailyItem.Companion.getTagName(item.getTag()));
        assertEquals("", DailyItem.Companion.getTagName(9));
        assertTrue(item.getTaskList().isEmpty());
        // mapperFor(...).parse returns null, not an exception, for an array or a bare string.
        assertNull(LoganSquare.mapperFor(DailyItem.class).parse("[1,2]"));
        assertNull(LoganSquare.mapperFor(FbEventItem.class).parse("\"text\""));
    }

    @Test
    public void listFieldThatIsNotAnArrayBecomesEmpty() throws Exception {
        // Null, a number, a string or an object in place of an array each give an empty list,
        // never null.
        assertTrue(LoganSquare.parse("{\"group_list\":null}", ModuleEvent.class).getGroupList().isEmpty());
        assertTrue(LoganSquare.parse("{\"module_list\":7}", ModuleList.class).getModulesList().isEmpty());
        assertTrue(LoganSquare.parse("{\"leaderboard\":\"x\"}", RankingList.class).getRankingList().isEmpty());
        assertTrue(LoganSquare.parse("{\"resources\":null}", RankingTaskList.class).getResources().isEmpty());
        assertTrue(LoganSquare.parse("{\"fb_event_list\":{}}", FbEventItemList.class).getFbEventList().isEmpty());
    }

    @Test
    public void moduleEventFindsTheGroupHoldingATask() throws Exception {
        ModuleEvent event = LoganSquare.parse("{\"group_list\":[{\"coloring_list\":[{\"id\":\"a\"}]},"
                + "{},{\"coloring_list\":[{\"id\":\"b\"},{\"id\":\"c\"}]}]}", ModuleEvent.class);
        // The second group has no coloring_list and is passed over. "c" is found in group 2, "a"
        // in group 0, and an unknown id gives null.
        assertSame(event.getGroupList().get(2), event.getGroupOfTask("c"));
        assertSame(event.getGroupList().get(0), event.getGroupOfTask("a"));
        assertNull(event.getGroupOfTask("zz"));
        String written = LoganSquare.serialize(event);
        assertEquals(written, LoganSquare.serialize(LoganSquare.parse(written, ModuleEvent.class)));
        // Each serialized task starts with its id right after coloring_list opens.
        assertTrue(written, written.contains("{\"coloring_list\":[{\"id\":\"a\","));
    }

    @Test
    public void rankingItemKeepsNullNumbersOutOfTheOutput() throws Exception {
        RankingList list = LoganSquare.parse("{\"leaderboard\":[{\"name\":\"Hot\",\"key\":\"AQGXhiYYNo\","
                + "\"bannerImg\":\"b.png\",\"frequency\":null,\"logic\":2}]}", RankingList.class);
        RankingItem item = list.getRankingList().get(0);
        // A JSON null keeps frequency null, and the writer then omits the key instead of writing
        // null.
        assertNull(item.getFrequency());
        assertEquals(Integer.valueOf(2), item.getLogic());
        // bannerImg is read into getBanner and written back under the same key.
        assertEquals("b.png", item.getBanner());
        String written = LoganSquare.serialize(item);
        assertFalse(written, written.contains("frequency"));
        assertTrue(written, written.contains("\"logic\":2"));
        assertTrue(written, written.contains("\"bannerImg\":\"b.png\""));
    }

    @Test
    public void voteStatsAndFbEventsRoundTrip() throws Exception {
        VoteStatList votes = LoganSquare.parse("{\"voteStatList\":[{\"type\":\"up\",\"count\":5},{\"type\":\"down\"}]}",
                VoteStatList.class);
        assertEquals(5, votes.getVoteStatList().get(0).getCount());
        // A missing count reads as 0.
        assertEquals(0, votes.getVoteStatList().get(1).getCount());
        // Comparing with equals checks contents, so the round trip must keep every field.
        assertEquals(votes, LoganSquare.parse(LoganSquare.serialize(votes), VoteStatList.class));

        FbEventItemList events = LoganSquare.parse("{\"fb_event_list\":[{\"id\":\"e\",\"button_text\":\"Go\",\"link\":\"l\"}]}",
                FbEventItemList.class);
        FbEventItem event = events.getFbEventList().get(0);
        // The JSON "id" comes back through getKey.
        assertEquals("e", event.getKey());
        assertEquals("Go", event.getButton_text());
        assertEquals(events, LoganSquare.parse(LoganSquare.serialize(events), FbEventItemList.class));
    }

    @Test
    public void halloweenIntervalReadsNestedTasksAndDefaultsSerialize() throws Exception {
        HalloweenActivityInterval interval = LoganSquare.parse("{\"iap\":{\"enable\":true,\"start_time\":\"2024-10-01\","
                + "\"end_time\":\"2024-10-31\"},\"color_task\":{\"enable\":false}}", HalloweenActivityInterval.class);
        assertTrue(interval.getIap().getEnable());
        assertEquals("2024-10-31", interval.getIap().getEndTime());
        // An absent start_time reads as an empty string.
        assertEquals("", interval.getColorTask().getStartTime());

        // The built-in default JSON parses with the color journey on and IAP off.
        String defaults = HalloweenActivityInterval.Companion.getDefaultHalloweenActivityIntervalJsonString();
        HalloweenActivityInterval parsed = LoganSquare.parse(defaults, HalloweenActivityInterval.class);
        assertEquals("2022-11-20", parsed.getColorJourney().getStartTime());
        assertTrue(parsed.getColorJourney().getEnable());
        assertFalse(parsed.getIap().getEnable());
    }

    @Test
    public void emptyBodiesAcceptAnyObject() throws Exception {
        // Empty skips any nested content.
        assertNotNull(LoganSquare.parse("{\"a\":{\"b\":[1,{\"c\":2}]},\"d\":3}", Empty.class));
        assertNotNull(LoganSquare.parse("{\"event\":{\"name\":\"egg\"}}", EasterEventResponse.class).getEasterEventInfo());
        // Without an "event" key the info stays null.
        assertNull(LoganSquare.parse("{}", EasterEventResponse.class).getEasterEventInfo());
        // Empty writes as an empty JSON object.
        assertEquals("{}", LoganSquare.serialize(new Empty()));
        // An absent resources key gives an empty list.
        assertEquals(Collections.emptyList(), LoganSquare.parse("{}", RankingTaskList.class).getResources());
    }
}
