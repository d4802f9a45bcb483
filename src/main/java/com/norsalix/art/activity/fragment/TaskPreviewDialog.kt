package com.norsalix.art.activity.fragment

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.ixvonix.lib.PaintingTaskAdapter
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The long-press preview of a task card: the card's picture shown large over the dimmed list.
 * Tapping the picture opens the task through the list's listener; any other way out just closes
 * it. The list passes an observer of the preview's lifecycle, which clears the card's highlight
 * when the preview is destroyed.
 */
class TaskPreviewDialog : DialogFragment() {

    companion object {
        const val TAG = "task_preview_dialog"

        /**
         * Highlights a long-pressed card: the area outside it is dimmed (not_highlight_area shown)
         * and the list stops scrolling while it is held; false undoes both.
         */
        @JvmStatic
        fun updateHighlight(
            selected: Boolean, itemView: View?, previewView: View?, recyclerView: RecyclerView?,
            notHighlightArea: View?, longClickContainer: ViewGroup?
        ) {
            notHighlightArea?.visibility = if (selected) View.VISIBLE else View.GONE
            recyclerView?.suppressLayout(selected)
            itemView?.isPressed = selected
            previewView?.alpha = if (selected) 0.6f else 1f
        }

        /** Shows the preview of a task on [manager]; [observer] follows the preview's lifecycle. */
        @JvmStatic
        fun showPreview(
            location: IntArray, task: PaintingTaskBrief, position: Int, finished: Boolean, bitmap: Bitmap,
            animated: Boolean, listener: PaintingTaskAdapter.OnTaskClickListener?, observer: LifecycleObserver,
            manager: FragmentManager, fromCollect: Boolean
        ): TaskPreviewDialog {
            val dialog = TaskPreviewDialog().apply {
                this.task = task
                this.position = position
                this.bitmap = bitmap
                this.listener = listener
                arguments = Bundle().apply {
                    putIntArray("location", location)
                    putBoolean("finished", finished)
                    putBoolean("animated", animated)
                    putBoolean("from_collect", fromCollect)
                }
            }
            dialog.lifecycle.addObserver(observer)
            dialog.show(manager, TAG)
            return dialog
        }

        /** The gallery's form: the menu option set is passed on the arguments; no listener opens the task. */
        @JvmStatic
        fun show(
            location: IntArray, task: PaintingTaskBrief, position: Int, finished: Boolean, bitmap: Bitmap,
            animated: Boolean, menuOption: Int, observer: LifecycleObserver, manager: FragmentManager,
            fromCollect: Boolean
        ): TaskPreviewDialog =
            showPreview(location, task, position, finished, bitmap, animated, null, observer, manager, fromCollect)
                .also { it.arguments?.putInt("menu_option", menuOption) }
    }

    /** Set once the preview has been destroyed, so late callbacks know it is gone. */
    var dismissed = false

    private var task: PaintingTaskBrief? = null
    private var position = 0
    private var bitmap: Bitmap? = null
    private var listener: PaintingTaskAdapter.OnTaskClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val image = ImageView(requireContext()).apply {
            adjustViewBounds = true
            setImageBitmap(bitmap)
            setOnClickListener {
                val brief = task
                dismissAllowingStateLoss()
                if (brief != null) listener?.onTaskClick(position, brief)
            }
        }
        // Recreated without its picture (after a configuration change), it closes at once.
        if (bitmap == null) dismissAllowingStateLoss()
        return AlertDialog.Builder(requireContext()).setView(image).create()
    }

    override fun onDestroy() {
        dismissed = true
        super.onDestroy()
    }
}
