package com.ixvonix.lib;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The daily badge tab's views: the task grid (taskList) inside the pull-to-refresh layout (refreshLayout, the root). */
public final class BadgeTabBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView taskList;

    public BadgeTabBinding(Context context) {
        refreshLayout = new SwipeRefreshLayout(context);
        taskList = new RecyclerView(context);
        refreshLayout.addView(taskList);
    }
}
