package com.ixvonix.lib

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * Waits for the news list to hold the post [key] (a push or link target), then (kind 1) opens the
 * news tab on that post and stops watching.
 */
class NewsKeyObserver(
    private val activity: PaintingTaskListActivity,
    private val key: String,
    private val newsList: LiveData<List<String>>,
    private val kind: Int,
) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        if (key !in value) return
        newsList.removeObserver(this)
        if (kind == 1) {
            activity.switchTab(TabInfo.TAB_INFO_NEWS_MODULE, bundleOf(KEY_NEWS to key))
        }
    }

    companion object {
        const val KEY_NEWS = "newsKey"
    }
}
