package com.norsalix.art.activity.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Shows a user-made (UGC) picture large, with its maker's name, before it is opened. Confirming
 * tells [listener] (which opens the pending task or unlocks it by ad); cancelling does nothing.
 */
class UgcPreviewDialog : DialogFragment() {

    /** Told when the user confirms the preview. */
    interface Listener {
        fun onConfirm()
    }

    companion object {
        private const val KEY_BRIEF = "key_brief"

        @JvmStatic
        fun newInstance(brief: PaintingTaskBrief): UgcPreviewDialog {
            return UgcPreviewDialog().apply {
                arguments = Bundle().apply { putSerializable(KEY_BRIEF, brief) }
            }
        }
    }

    var listener: Listener? = null

    val brief: PaintingTaskBrief?
        get() = arguments?.getSerializable(KEY_BRIEF) as? PaintingTaskBrief

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val task = brief
        val image = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        task?.getPreview(false, true)?.let { Glide.with(context).load(it).into(image) }
        val builder = AlertDialog.Builder(context)
            .setView(image)
            .setPositiveButton(R.string.ugc_preview_confirm) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(R.string.diamond_confirm_cancel, null)
        task?.designerName?.takeIf { it.isNotEmpty() }?.let {
            builder.setTitle(getString(R.string.ugc_preview_designer, it))
        }
        return builder.create()
    }
}
