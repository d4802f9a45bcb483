package com.norsalix.art.model;

/**
 * One achievement (honor) of the app, known by its id.
 */
public class Achievement {
    public final int achievementId;

    public Achievement(int achievementId) {
        this.achievementId = achievementId;
    }
}
