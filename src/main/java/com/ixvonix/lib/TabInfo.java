package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/**
 * The home screen's bottom tabs, in bar order (the first is the default tab). tabName goes into
 * the tab-click event's "tab" parameter and label into the "Tab<label>_onClick" event; the page
 * is created from fragmentClass. The gallery (library) is a TaskListFragment and the events page
 * an EventTabFragment; the other tabs show a ListTabFragment for their tab.
 */
public enum TabInfo {
    TAB_INFO_LIBRARY("library", "Library", TaskListFragment.class),
    TAB_INFO_DISCOVER("discover", "Discover", ListTabFragment.class),
    TAB_INFO_EVENT("event", "Event", EventTabFragment.class),
    TAB_INFO_NEW_DAILY("new_daily", "NewDaily", ListTabFragment.class),
    TAB_INFO_NEWS_MODULE("news", "News", ListTabFragment.class),
    TAB_INFO_FREE_VIP("free_vip", "FreeVip", ListTabFragment.class),
    TAB_INFO_MY_WORK("my_work", "MyWork", ListTabFragment.class);

    public final String tabName;
    public final String label;
    public final Class<? extends Fragment> fragmentClass;

    TabInfo(String tabName, String label, Class<? extends Fragment> fragmentClass) {
        this.tabName = tabName;
        this.label = label;
        this.fragmentClass = fragmentClass;
    }

    /** The tab at this position of the bar; an unknown position gives the default tab. */
    public static TabInfo fromIndex(int index) {
        TabInfo[] tabs = values();
        if (index < 0 || index >= tabs.length) {
            return tabs[0];
        }
        return tabs[index];
    }
}
