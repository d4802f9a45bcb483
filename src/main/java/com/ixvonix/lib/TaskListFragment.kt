package com.ixvonix.lib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.norsalix.art.activity.fragment.PaintingTaskListFragment

/**
 * The home screen's Library tab: the gallery page ([PaintingTaskListFragment]) for the current
 * list key. The key comes from the tab's arguments: a sub-page key ("key_move_to_subpage_key",
 * push target 103) or a target list ("targetValue", push targets 70/107); with neither it is the
 * whole gallery (""). The other arguments (task to scroll to, badge, "key_from") are passed on to
 * the page.
 */
class TaskListFragment : BaseTabFragment() {

    companion object {
        /** Set by the home screen when the tab was opened from a push or link target. */
        @JvmField
        var openedFromTarget: Boolean = false

        /** Set by the home screen when the page should scroll to the target task. */
        @JvmField
        var scrollToTarget: Boolean = false

        /** The list keys this tab has shown, the current one last. */
        @JvmField
        val itemKeys: MutableList<String> = mutableListOf()

        private const val PAGE_TAG = "painting_task_list"
    }

    /** Asks the home screen to reopen this tab with new arguments (another sub-page). */
    var onMoveToTab: ((Bundle?) -> Unit)? = null

    /** Told when the page's long-click menu shows or hides (the home screen dims its tab bar). */
    var onItemEvent: ((Boolean) -> Unit)? = null

    private val page: PaintingTaskListFragment?
        get() = childFragmentManager.findFragmentByTag(PAGE_TAG) as? PaintingTaskListFragment

    /** The page's adapter; null before the page is made. */
    val mPaintingTaskAdapter: PaintingTaskAdapter?
        get() = page?.takeIf { it.isAdded }?.mPaintingTaskAdapter

    fun getCurrentKey(): String {
        val args = arguments
        return args?.getString("key_move_to_subpage_key")
            ?: args?.getString("targetValue")
            ?: ""
    }

    /** Reloads the current page's list. */
    fun refresh() {
        page?.reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = R.id.fragment_container }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (page != null) return
        val key = getCurrentKey()
        itemKeys.remove(key)
        itemKeys.add(key)
        val source = if (openedFromTarget) "push" else PaintingTaskListFragment.SOURCE_GALLERY
        val fragment = PaintingTaskListFragment.newInstance(key, source, true)
        arguments?.let { args ->
            val pass = Bundle(args)
            // Without scrollToTarget the page keeps its position instead of jumping to a task.
            if (!scrollToTarget) pass.remove("key_move_to_task_key")
            fragment.arguments?.putAll(pass)
            fragment.arguments?.putString(PaintingTaskListFragment.KEY_TASK_LIST_KEY, key)
            fragment.arguments?.putString(PaintingTaskListFragment.KEY_FROM_SOURCE, source)
        }
        fragment.onVisibilityChanged = onItemEvent
        openedFromTarget = false
        scrollToTarget = false
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, PAGE_TAG)
            .commit()
    }

    override fun scrollToTop() {
        page?.recyclerView?.scrollToPosition(0)
    }
}
