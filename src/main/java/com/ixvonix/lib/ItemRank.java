package com.ixvonix.lib;

/**
 * A badge quest row; quests are listed by rank, highest first.
 */
public class ItemRank {
    public int rank;
    /** The badge the quest row stands for. */
    public String badgeKey;
}
