package com.ixvonix.lib

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A break in painting that offers hints for a rewarded ad: the argument "rewardCount" says how many.
 * [callback] hears the answer.
 */
class RewardBreakDialogFragment : DialogFragment() {
    interface Callback {
        fun onWatchAd(rewardCount: Int)

        fun onDecline()
    }

    var callback: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val count = requireArguments().getInt("rewardCount")
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.reward_break_message, count))
            .setPositiveButton(R.string.reward_break_watch) { _, _ -> callback?.onWatchAd(count) }
            .setNegativeButton(R.string.reward_break_decline) { _, _ -> callback?.onDecline() }
            .create()
    }
}
