package com.norsalix.art.activity.fragment

import com.ixvonix.lib.Flow2
import com.ixvonix.lib.FlowCollector2
import com.ixvonix.lib.FlowUtils

class ReloadFlowCollector(
    private val flow: Flow2,
    private val fragment: PaintingTaskListFragment
) : FlowCollector2<Boolean> {
    /**
     * The emitted value is ignored; any emission shows the first-item hint.
     */
    override suspend fun emit(value: Boolean) {
        // Only reacts while the collecting scope is still active
        if (FlowUtils.isActive(flow)) {
            fragment.showFirstItemHint()
        }
    }
}
