package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A theme event as its detail screen shows it: title, description, how long it runs, its banner,
 * and the rewards it gives (some only for players who use no subscription or no ad ticket, or
 * while a card event collects).
 */
public final class Theme {
    /** One reward of the theme and who may get it. */
    public static final class Reward {
        public final String name;
        public final boolean forFreePlayers;
        public final boolean withoutTicket;
        public final boolean collectingOnly;

        public Reward(String name, boolean forFreePlayers, boolean withoutTicket, boolean collectingOnly) {
            this.name = name;
            this.forFreePlayers = forFreePlayers;
            this.withoutTicket = withoutTicket;
            this.collectingOnly = collectingOnly;
        }
    }

    private final String title;
    private final String description;
    private final String displayDuration;
    private final String bannerImage;
    private final List<Reward> rewards;

    public Theme(String title, String description, String displayDuration, String bannerImage, List<Reward> rewards) {
        this.title = title;
        this.description = description;
        this.displayDuration = displayDuration;
        this.bannerImage = bannerImage;
        this.rewards = rewards;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    /** The rewards this player gets: those for free players only if billingFree, and so on. */
    public List<Reward> getRewardList(boolean billingFree, boolean noTicket, boolean collecting) {
        List<Reward> list = new ArrayList<>();
        for (Reward reward : rewards) {
            if ((!reward.forFreePlayers || billingFree) && (!reward.withoutTicket || noTicket)
                    && (!reward.collectingOnly || collecting)) {
                list.add(reward);
            }
        }
        return list;
    }
}
