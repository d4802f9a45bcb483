package com.ixvonix.lib;

/**
 * One goal of the playing-time task: minutes of painting that earn the reward.
 */
public final class PlayingTimeLevel {
    /** Minutes of painting. */
    public final int time;

    public PlayingTimeLevel(int time) {
        this.time = time;
    }
}
