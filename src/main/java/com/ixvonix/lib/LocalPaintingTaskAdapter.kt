package com.ixvonix.lib

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.NoDataView

/**
 * The My Works grid: the user's own items of one page (in progress or achieved). With no task it
 * shows the page's empty message and a "start now" button in a full-width row; under the items it
 * may show recommended items after a full-width header. In enhanced mode a long press opens the
 * preview; otherwise it reports [PaintingTaskAdapter.OnTaskClickListener.onTaskImageClick] (the
 * task's detail).
 */
class LocalPaintingTaskAdapter(context: Context) : PaintingTaskAdapter(context) {

    /** Told when the empty row's button is pressed. */
    interface StartNowListener {
        fun onStartNow()
    }

    var startNowListener: StartNowListener? = null

    /** The empty row's message; 0 hides that line. */
    var emptyTitleRes: Int = 0
    var emptySubtitleRes: Int = 0

    /** Long-press preview and recommendations are on in the enhanced variant. */
    val isEnhancedMode: Boolean = AppVariant.isEnhancedMode()

    /** Recommended items shown under the user's own; shown after [refreshRecommendTasks]. */
    var recommendTasks: List<PaintingTaskBrief> = emptyList()
    private var shownRecommendTasks: List<PaintingTaskBrief> = emptyList()

    fun refreshRecommendTasks() {
        shownRecommendTasks = ArrayList(recommendTasks)
        notifyDataSetChanged()
    }

    private val ownCount: Int get() = items.size
    private val emptyRows: Int get() = if (ownCount == 0) 1 else 0
    private val recommendStart: Int get() = ownCount + emptyRows

    override fun getItemCount(): Int =
        recommendStart + if (shownRecommendTasks.isEmpty()) 0 else shownRecommendTasks.size + 1

    override fun getItemViewType(position: Int): Int = when {
        position < ownCount -> TYPE_TASK
        position < recommendStart -> TYPE_EMPTY
        position == recommendStart -> TYPE_RECOMMEND_HEADER
        else -> TYPE_TASK
    }

    override fun getTask(position: Int): PaintingTaskBrief? = when {
        position < ownCount -> items[position]
        position > recommendStart -> shownRecommendTasks.getOrNull(position - recommendStart - 1)
        else -> null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_EMPTY -> RowHolder(NoDataView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
        TYPE_RECOMMEND_HEADER -> RowHolder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.recommend_tasks_title)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RowHolder) {
            (holder.itemView as? NoDataView)?.run {
                setMessage(emptyTitleRes, emptySubtitleRes)
                setButtonOnClickListener { startNowListener?.onStartNow() }
            }
            return
        }
        super.onBindViewHolder(holder, position)
        val task = getTask(position) ?: return
        if (!isEnhancedMode) {
            holder.itemView.setOnLongClickListener {
                onTaskClickListener?.onTaskImageClick(holder.bindingAdapterPosition, task)
                true
            }
        }
    }

    class RowHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

    companion object {
        /** The recommendations' header row, full width. */
        const val TYPE_RECOMMEND_HEADER = 15
        /** The empty message row, full width. */
        const val TYPE_EMPTY = 19
    }
}
