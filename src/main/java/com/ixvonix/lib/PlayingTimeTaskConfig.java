package com.ixvonix.lib;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The playing-time task's goals, in rising order (10, 30 and 60 minutes of painting).
 */
public final class PlayingTimeTaskConfig {
    public static final List<PlayingTimeLevel> levels = Collections.unmodifiableList(Arrays.asList(
            new PlayingTimeLevel(10), new PlayingTimeLevel(30), new PlayingTimeLevel(60)));

    private PlayingTimeTaskConfig() {
    }
}
