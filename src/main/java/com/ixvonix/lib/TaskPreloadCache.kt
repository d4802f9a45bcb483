package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

/**
 * The picture the painting screen opens with, handed over by the screen that starts it: the
 * task's brief and the preview it already showed (a local file path or a URL), so the loading
 * overlay can show the same picture at once.
 */
object TaskPreloadCache {
    class Item(val taskBrief: PaintingTaskBrief?, val uri: String?) {
        /** Task type 1 is a wallpaper (a 9:16 picture). */
        val isWallpaper: Boolean
            get() = taskBrief?.taskType == 1

        fun isEmpty(): Boolean = taskBrief == null && uri.isNullOrEmpty()
    }

    private val EMPTY = Item(null, null)

    @Volatile
    private var item: Item = EMPTY

    @JvmStatic
    fun current(): Item = item

    /** Remembers the picture of the task about to be opened. */
    @JvmStatic
    fun put(brief: PaintingTaskBrief?, uri: String?) {
        item = Item(brief, uri)
    }

    @JvmStatic
    fun clear() {
        item = EMPTY
    }
}
