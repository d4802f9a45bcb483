package com.ixvonix.lib

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The gallery grid opened from the badge quest page: a full-width header row at the top shows the
 * badge being worked on (its name and progress); tapping it tells [onBadgeClickListener]. Without a
 * badge there is no header and the grid is the plain gallery grid.
 */
class BadgeHeaderAdapter(context: Context) : PaintingTaskAdapter(context) {

    interface OnBadgeClickListener {
        fun onBadgeClick(badgeInfo: ItemRank)
    }

    var onBadgeClickListener: OnBadgeClickListener? = null

    /** The header rows: at most the one badge shown. */
    val headerItems: MutableList<ItemRank> = ArrayList()

    /** The badge shown in the header; setting one replaces the header. */
    var badgeInfo: ItemRank?
        get() = headerItems.firstOrNull()
        set(value) {
            headerItems.clear()
            if (value != null) headerItems.add(value)
            notifyDataSetChanged()
        }

    override val headerCount: Int get() = headerItems.size

    override fun getItemCount(): Int = headerCount + super.getItemCount()

    override fun getItemViewType(position: Int): Int =
        if (position < headerCount) TYPE_BADGE_HEADER else super.getItemViewType(position - headerCount)

    override fun getTask(position: Int): PaintingTaskBrief? =
        if (position < headerCount) null else super.getTask(position - headerCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_BADGE_HEADER) {
            HeaderHolder(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            val badge = headerItems[position]
            (holder.itemView as TextView).text = "${badge.title ?: badge.badgeId} ${badge.progress()}/${badge.total()}"
            holder.itemView.setOnClickListener { onBadgeClickListener?.onBadgeClick(badge) }
            return
        }
        super.onBindViewHolder(holder, position)
    }

    class HeaderHolder(view: TextView) : RecyclerView.ViewHolder(view)

    companion object {
        /** The badge header row, full width. */
        const val TYPE_BADGE_HEADER = 15
    }
}
