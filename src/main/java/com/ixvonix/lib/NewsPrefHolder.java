package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The news page's saved state: its preferences, its like store and the ids of the posts liked. */
public final class NewsPrefHolder {
    public final SharedPreferences prefs;
    public final NewsLikeStore likeStore;
    public final Set<String> likedIds = new HashSet<>();

    public NewsPrefHolder(Context context, NewsLikeStore likeStore) {
        this.prefs = context.getSharedPreferences("news_prefs", Context.MODE_PRIVATE);
        this.likeStore = likeStore;
    }
}
