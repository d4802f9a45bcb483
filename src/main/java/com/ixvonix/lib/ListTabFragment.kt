package com.ixvonix.lib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.norsalix.art.activity.fragment.LocalTaskListFragment
import com.norsalix.art.activity.fragment.PaintingTaskListFragment

/**
 * A home-screen tab whose page is one task list. My Works shows its saved tasks (page
 * "key_move_to_subpage_int": 0 in progress, 1 achieved); the other list tabs show the gallery page
 * for their list key ("key_move_to_subpage_key"), logged under the tab's name. The tab is known
 * through [tabCallback], which the home screen sets when it makes the page.
 */
class ListTabFragment : BaseTabFragment() {

    /** The home screen's callback for this tab; it tells the page which tab it is. */
    var tabCallback: TabFragmentCallback? = null

    private var page: Fragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = R.id.fragment_container }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        page = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (page != null) return
        val tab = tabCallback?.tab ?: TabInfo.TAB_INFO_MY_WORK
        val args = arguments
        val fragment: Fragment = if (tab == TabInfo.TAB_INFO_MY_WORK) {
            LocalTaskListFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_page_number", args?.getInt("key_move_to_subpage_int", 0) ?: 0)
                }
            }
        } else {
            PaintingTaskListFragment.newInstance(args?.getString("key_move_to_subpage_key") ?: "", tab.tabName, true)
        }
        page = fragment
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun scrollToTop() {
        when (val current = page) {
            is LocalTaskListFragment -> if (current.isAdded) current.recyclerView.scrollToPosition(0)
            is PaintingTaskListFragment -> current.recyclerView?.scrollToPosition(0)
        }
    }
}
