/*
 * Shows the fragment's first-item hint for each emitted value.
 */
package com.norsalix.art.activity.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class RefreshFlowCollector(
    private val flow: CoroutineScope,
    private val fragment: PaintingTaskListFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only reacts while the collecting scope is still active
        if (flow.isActive) {
            // The emitted Boolean is not read, so true and false act alike.
            fragment.showFirstItemHint()
        }
    }
}
