package com.ixvonix.lib

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * The painting screen's lazily made values, chosen by kind: 0 its ActivityStateViewModel, 1 its
 * view model factory, 2 the hints a reward break gives, 3 its TaskExtraViewModel, 4 its guide
 * views, 5 the painting's tap handler, 6 hiding the loading overlay, 7 the unlock ad to show while
 * loading, 8 the painting's zoom listener.
 */
class TaskActivityValueProvider(private val activity: PaintingTaskActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ViewModelProvider(activity).get(ActivityStateViewModel::class.java)
        1 -> activity.defaultViewModelProviderFactory
        2 -> REWARD_BREAK_HINTS
        3 -> ViewModelProvider(activity).get(TaskExtraViewModel::class.java)
        4 -> PaintGuideController(activity)
        5 -> PaintTouchHandler(activity)
        6 -> activity.hideLoading()
        7 -> UnlockAdState()
        8 -> object : TaskViewStateChangedListener {
            override fun onScaleChanged(scale: Float) {
                activity.ivResetScale.visibility = if (scale > 1f) View.VISIBLE else View.GONE
            }
        }
        else -> throw IllegalStateException("TaskActivityValueProvider kind $kind")
    }

    private companion object {
        /** Hints a reward break gives for one rewarded ad. */
        const val REWARD_BREAK_HINTS = 2
    }
}
