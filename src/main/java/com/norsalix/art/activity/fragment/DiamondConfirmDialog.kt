package com.norsalix.art.activity.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.coloring.games.coloring.book.paint.by.numbers.R

/**
 * Asks the user to pay a picture's diamond price (already halved when a discount applies).
 * Confirming tells [listener], which spends the diamonds; cancelling does nothing.
 */
class DiamondConfirmDialog : DialogFragment() {

    /** Told when the user confirms the payment. */
    interface Listener {
        fun onPurchase()
    }

    companion object {
        private const val KEY_DIAMOND = "key_diamond"

        @JvmStatic
        fun newInstance(diamond: Int): DiamondConfirmDialog {
            return DiamondConfirmDialog().apply {
                arguments = Bundle().apply { putInt(KEY_DIAMOND, diamond) }
            }
        }
    }

    var listener: Listener? = null

    /** The same listener, under the name the My Works page uses. */
    var onConfirmListener: Listener?
        get() = listener
        set(value) {
            listener = value
        }

    val diamond: Int
        get() = arguments?.getInt(KEY_DIAMOND, 0) ?: 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.diamond_confirm_message, diamond))
            .setPositiveButton(R.string.diamond_confirm_ok) { _, _ -> listener?.onPurchase() }
            .setNegativeButton(R.string.diamond_confirm_cancel, null)
            .create()
    }
}
