/*
 * Sets the fragment's hintReadyFlow to true; the body makes no suspending call.
 */
package com.norsalix.art.activity.fragment

internal suspend fun PaintingTaskListFragment.showLoading() {
    hintReadyFlow.value = true
}
