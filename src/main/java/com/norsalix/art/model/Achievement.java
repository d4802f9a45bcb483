package com.norsalix.art.model;

/**
 * One achievement of the achievements screen.
 */
public class Achievement {
    public Integer achievementId;

    public Integer getAchievementId() {
        return achievementId;
    }
}
