package com.ixvonix.lib;

/** The archived badge quests, shown like the open ones in {@link BadgeListFragment}. */
public final class ArchivedBadgeListFragment extends BadgeListFragment {
    public ArchivedBadgeListAdapter adapter;

    @Override
    protected BadgeListAdapter createAdapter() {
        adapter = new ArchivedBadgeListAdapter();
        return adapter;
    }
}
