/*
 * Checks that UrlAskDialogData survives a LoganSquare round trip, reads as an empty string for an
 * absent date, and parses to null from a JSON array.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;

public class UrlAskDialogDataTest {
    @Test
    public void roundTripsDateAndShowCount() throws Exception {
        UrlAskDialogData data = new UrlAskDialogData();
        data.date = "2024-01-02";
        data.showCount = 3;
        String json = LoganSquare.serialize(data);
        assertEquals(data, LoganSquare.parse(json, UrlAskDialogData.class));
        // The unknown "other" object is skipped whole, and showCount after it is still read.
        UrlAskDialogData parsed = LoganSquare.parse("{\"other\":{\"x\":1},\"showCount\":5}", UrlAskDialogData.class);
        assertEquals(5, parsed.showCount);
        assertEquals("", parsed.date);
    }

    @Test
    public void nonObjectInputGivesNull() throws Exception {
        assertNull(LoganSquare.parse("[1]", UrlAskDialogData.class));
    }
}
