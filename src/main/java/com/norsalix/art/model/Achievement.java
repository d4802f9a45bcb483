package com.norsalix.art.model;

/**
 * One achievement of the achievements screen.
 */
public class Achievement {
    public Integer achievementId;

    public Integer getAchievementId() {
        return achievementId;
 * One achievement (honor) of the app, known by its id.
    public final int achievementId;
    public Achievement(int achievementId) {
        this.achievementId = achievementId;
    }
}
