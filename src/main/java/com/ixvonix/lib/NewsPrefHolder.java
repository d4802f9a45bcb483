package com.ixvonix.lib;

import android.content.SharedPreferences;

/** Holds the news page's preferences (SwitchTask kind 18 reads the rewarded news list from them). */
public class NewsPrefHolder {
    public final SharedPreferences prefs;

    public NewsPrefHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
