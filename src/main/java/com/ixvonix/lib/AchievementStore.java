package com.ixvonix.lib;

import com.norsalix.art.model.Achievement;

import java.util.LinkedHashMap;

/**
 * The registry of achievements, by achievement id, in the order they were added.
 */
public final class AchievementStore {
    private AchievementStore() {
    }

    public static final LinkedHashMap<Integer, Achievement> achievements = new LinkedHashMap<>();
}
