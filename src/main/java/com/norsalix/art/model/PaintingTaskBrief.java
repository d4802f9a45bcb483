package com.norsalix.art.model;

/**
 * A picture as the server lists it (gallery, daily and recommend lists).
 */
public class PaintingTaskBrief {
    /** Second (epoch) at which a daily picture opens. */
    public long dailyTime;
    /** When the picture was published (epoch). */
    public long createdAt;
    public int likes;

    public long getDailyTime() {
        return dailyTime;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getLikes() {
        return likes;
    }
}
