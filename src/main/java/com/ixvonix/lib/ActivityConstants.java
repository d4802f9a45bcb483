package com.ixvonix.lib;

import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.ArrayList;
import java.util.HashMap;

/** The library section that lists the badge quest pictures ("collect more" opens it). */
public final class ActivityConstants {
    public static final LibraryTaskData tag = new LibraryTaskData("badge", "badge", new HashMap<>(), new ArrayList<>(), null, 0);

    private ActivityConstants() {
    }
}
