package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.PaintingTaskActivity
import kotlinx.coroutines.CoroutineScope

/** Hides or shows the banner's close button on the painting screen, on its lifecycle scope. */
class AdCloseButtonJob(
    private val activity: PaintingTaskActivity,
    private val hide: Boolean,
    private val closeView: View,
    private val unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        closeView.visibility = if (hide) View.GONE else View.VISIBLE
        activity.isAdCloseHidden = hide
    }
}
