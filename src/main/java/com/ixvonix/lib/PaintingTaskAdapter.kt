package com.ixvonix.lib

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The gallery's grid of pictures: one cell per [PaintingTaskBrief] (its preview, a lock while it costs diamonds
 * and is not unlocked, its price, a spinner while it is being processed) and a footer row that shows loading or,
 * after a failed load, a reload button. Taps and long-presses go to [onTaskClickListener].
 */
open class PaintingTaskAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the list reports to its host screen. */
    interface OnTaskClickListener {
        fun onLongClickStateChanged(isShowing: Boolean, itemView: View?, previewView: View?)
        fun onHeaderClick()
        fun onFooterClick()
        fun onTaskImageClick(position: Int, task: PaintingTaskBrief)
        fun onTaskClick(position: Int, task: PaintingTaskBrief)
        fun onReload()
        fun onUnlockHalloweenPicsClick()
        fun taskLongClick(
            itemLocation: IntArray, brief: PaintingTaskBrief, position: Int, isFinished: Boolean,
            bitmap: Bitmap, isAnimated: Boolean
        )
        fun onExploreMoreClick()
        fun onTaskSelected(task: PaintingTaskBrief, shouldLoad: Boolean)
        fun onListScrolled(dx: Float, dy: Float)
    }

    var onTaskClickListener: OnTaskClickListener? = null

    /** Whether Halloween pictures are unlocked for this user: they then show no lock. */
    var unlockHalloween: Boolean = false

    /** Whether the list marks the task last opened (see the gallery's lastTaskId). */
    var highlightEnabled: Boolean = true

    /** Whether diamond prices are shown at the discount. */
    var discountEnabled: Boolean = false

    @set:JvmName("setAdapterItems")
    protected var items: List<PaintingTaskBrief?> = emptyList()
    private val unlockedIds = HashSet<String>()
    private var loadError = false

    /** Redraws the rows of the pages a paged list adds while it is shown. */
    private val pageCallback = object : androidx.paging.PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = notifyItemRangeChanged(position, count)
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)
    }

    /** Takes a page-loaded list; binding its rows lets it load further pages. */
    fun submitList(list: List<PaintingTaskBrief?>) {
        (items as? androidx.paging.PagedList<*>)?.removeWeakCallback(pageCallback)
        items = list
        (list as? androidx.paging.PagedList<*>)?.addWeakCallback(pageCallback)
        notifyDataSetChanged()
    }

    /** Takes a whole list at once. */
    fun setTasks(list: List<PaintingTaskBrief>) {
        (items as? androidx.paging.PagedList<*>)?.removeWeakCallback(pageCallback)
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    fun isHighlightEnabled(): Boolean = highlightEnabled

    /** Whether a discounted price is on screen: the discount is on and some listed task has a price. */
    fun isDiscountShown(): Boolean = discountEnabled && items.any { it != null && it.diamondPrice > 0 && !isUnlocked(it) }

    /** A grid with rows of even height; a staggered adapter answers true. */
    open fun isWaterfall(): Boolean = false

    /** Tasks whose unlock was recorded show no lock and no price. */
    fun updateUnlockTasks(list: List<UnlockTaskInfo>) {
        unlockedIds.clear()
        list.forEach { unlockedIds.add(it.taskId) }
        notifyDataSetChanged()
    }

    /** After a failed load the footer offers a reload; a good load puts the spinner back. */
    fun showLoadError(error: Boolean) {
        if (loadError == error) return
        loadError = error
        notifyItemChanged(items.size)
    }

    /** The adapter position of the first task, -1 when there is none. */
    fun getFirstTaskPosition(): Int = if (items.isEmpty()) -1 else 0

    /** The adapter position of the task with this id, -1 when it is not listed (or not loaded yet). */
    fun indexOfTask(id: String): Int {
        val snapshot = if (items is androidx.paging.PagedList<*>) (items as androidx.paging.PagedList<*>).snapshot() else items
        return snapshot.indexOfFirst { (it as PaintingTaskBrief?)?.id == id }
    }

    /** Task cells take one column, the footer the whole row. */
    fun createSpanSizeLookup(spanCount: Int): GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (getItemViewType(position) == TYPE_FOOTER) spanCount else 1
        }

    /** An even gap of 4dp around each cell. */
    fun createItemDecoration(resources: Resources): RecyclerView.ItemDecoration {
        val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(gap, gap, gap, gap)
            }
        }
    }

    fun isUnlocked(task: PaintingTaskBrief): Boolean =
        unlockedIds.contains(task.id) || (unlockHalloween && task.isCertainTask("halloween"))

    /** Rows above the first task (a subclass's header); the list's own index is the position less these. */
    protected open val headerCount: Int get() = 0

    open fun getTask(position: Int): PaintingTaskBrief? = if (position in items.indices) items[position] else null

    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int = if (position == items.size) TYPE_FOOTER else TYPE_TASK

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_FOOTER) {
            FooterHolder(inflater.inflate(R.layout.item_painting_task_footer, parent, false))
        } else {
            TaskHolder(inflater.inflate(R.layout.item_painting_task, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterHolder) {
            holder.loading.visibility = if (loadError) View.GONE else View.VISIBLE
            holder.reload.visibility = if (loadError) View.VISIBLE else View.GONE
            holder.reload.setOnClickListener { onTaskClickListener?.onReload() }
            return
        }
        val h = holder as TaskHolder
        (items as? androidx.paging.PagedList<*>)?.loadAround(position - headerCount)
        val task = getTask(position)
        if (task == null) {
            // A page not loaded yet: an empty cell that does nothing.
            h.preview.setImageDrawable(null)
            h.lock.visibility = View.GONE
            h.price.visibility = View.GONE
            h.processing.visibility = View.GONE
            h.itemView.setOnClickListener(null)
            h.itemView.setOnLongClickListener(null)
            return
        }
        val finished = task.executeStatus == ExecuteStatus.Done
        Glide.with(context).load(task.getPreview(finished, false)).into(h.preview)
        val locked = task.diamondPrice > 0 && !isUnlocked(task) && !finished
        h.lock.visibility = if (locked) View.VISIBLE else View.GONE
        h.price.visibility = if (locked) View.VISIBLE else View.GONE
        h.price.text = task.diamondPrice.toString()
        h.processing.visibility = if (task.executeStatus == ExecuteStatus.Processing) View.VISIBLE else View.GONE
        h.itemView.setOnClickListener { onTaskClickListener?.onTaskClick(h.bindingAdapterPosition, task) }
        h.itemView.setOnLongClickListener {
            val bitmap = (h.preview.drawable as? BitmapDrawable)?.bitmap ?: return@setOnLongClickListener false
            val listener = onTaskClickListener ?: return@setOnLongClickListener false
            val location = IntArray(2)
            h.itemView.getLocationInWindow(location)
            listener.onLongClickStateChanged(true, h.itemView, h.preview)
            listener.taskLongClick(location, task, h.bindingAdapterPosition, finished, bitmap, task.isAnimTask)
            true
        }
    }

    class TaskHolder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById(R.id.iv_task_preview)
        val lock: ImageView = view.findViewById(R.id.iv_task_lock)
        val price: TextView = view.findViewById(R.id.tv_task_price)
        val processing: ProgressBar = view.findViewById(R.id.pb_task_processing)
    }

    class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val loading: ProgressBar = view.findViewById(R.id.pb_task_list_loading)
        val reload: TextView = view.findViewById(R.id.tv_task_list_reload)
    }

    companion object {
        const val TYPE_TASK = 0
        const val TYPE_FOOTER = 1
    }
}
