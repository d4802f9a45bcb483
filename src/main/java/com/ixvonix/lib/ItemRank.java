package com.ixvonix.lib;

/**
 * A badge quest row; quests are listed by rank, highest first.
 */
public class ItemRank implements java.io.Serializable {
    public int rank;
    /** The badge the quest row stands for. */
    public String badgeKey;


    /** The quest's badge picture. */
    public String imageUrl;

    public String title;

    /** How far the player has come, out of {@link #target}. */
    public int progress;

    public int target;

    public int getProgress() {
        return progress;
    }

    public int getTarget() {
        return target;
    }

    /** The badge's id, under the name the gallery's badge header uses. */
    public String getBadgeId() {
        return badgeKey;
    }

    public int progress() {
        return progress;
    }

    public int total() {
        return target;
    }

    /** Whether the quest is done: its target reached. */
    public boolean isCompleted() {
        return target > 0 && progress >= target;
    }

    /** The badge's tasks the player has finished, and those opened (unlocked) for painting. */
    public java.util.List<String> finishedIds = new java.util.ArrayList<>();
    public java.util.List<String> openedIds = new java.util.ArrayList<>();

    public java.util.List<String> getFinishedIds() {
        return finishedIds;
    }

    public java.util.List<String> getOpenedIds() {
        return openedIds;
    }
}
