package com.norsalix.art.activity.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.Analytics

/**
 * The UGC upload dialog, opened from the upload button once the player is logged in: the player
 * picks a picture of their own from the device, or closes the dialog. The callers make it not
 * cancelable, so one of the two buttons must be chosen.
 */
class UploadDialog : DialogFragment() {

    /** The picture the player chose, or null before a choice. */
    var pickedUri: android.net.Uri? = null

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            pickedUri = uri
            Analytics.logEvent(Bundle().apply { putString("uri", uri.toString()) }, "UGC_Upload_onPick")
            context?.let { Toast.makeText(it, R.string.ugc_upload_picked, Toast.LENGTH_SHORT).show() }
        }
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.ugc_upload_dialog_message)
            .setPositiveButton(R.string.ugc_upload_choose, null)
            .setNegativeButton(R.string.diamond_confirm_cancel) { _, _ -> dismissAllowingStateLoss() }
            .create().apply {
                // The positive button keeps the dialog open until the picker returns.
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { pickImage.launch("image/*") }
                }
            }
    }
}
