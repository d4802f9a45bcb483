package com.ixvonix.lib;

/** Lists the archived badge quests, in the same rows as {@link BadgeListAdapter}. */
public final class ArchivedBadgeListAdapter extends BadgeListAdapter {
}
