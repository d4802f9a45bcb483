package com.ixvonix.lib

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A tip shown when painting has gone quiet for a while: how to find the next sections. */
class PaintingTipDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.painting_tip_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
