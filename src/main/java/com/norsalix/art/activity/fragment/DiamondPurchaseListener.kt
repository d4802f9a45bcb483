/*
 * Turns the purchase choice of a diamond confirm dialog into spending diamonds for one task brief.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.ToastUtils
import com.norsalix.art.model.PaintingTaskBrief

internal class DiamondPurchaseListener(
    private val fragment: PaintingTaskListFragment,
    private val code: Int,
    private val listener: TaskClickListener,
    private val brief: PaintingTaskBrief,
    private val activity: FragmentActivity
) : DiamondConfirmDialog.Listener {

    override fun onPurchase() {
        // consume(code) picks the branch. On true the task is unlocked with source "diamond" and
        // an event carrying the brief's id as cardName is logged. On false nothing is unlocked and
        // a long insufficient-diamond toast appears.
        if (fragment.diamondViewModel.consume(code)) {
            listener.unlockTask(brief, "diamond")
            Analytics.logEvent(Bundle().apply { putString("cardName", brief.id) }, "Gallery_ImagePurchase_onCreate")
        } else {
            ToastUtils.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
        }
    }
}
