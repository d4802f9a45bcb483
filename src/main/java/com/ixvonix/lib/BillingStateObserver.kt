package com.ixvonix.lib

import androidx.lifecycle.Observer
import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * The home screen's watch on the store connection. Kind 3: once billing is connected the owned
 * purchases are known, so the lists redraw their locks and prices.
 */
class BillingStateObserver(
    private val activity: PaintingTaskListActivity,
    private val kind: Int
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (kind) {
            3 -> if (value && !activity.isFinishing) TaskRepository.notifyTaskChanged()
            else -> throw IllegalArgumentException("BillingStateObserver kind $kind")
        }
    }
}
