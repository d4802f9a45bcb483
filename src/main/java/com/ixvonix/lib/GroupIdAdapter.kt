package com.ixvonix.lib

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.model.SectionGroup

/**
 * The painting's colour groups as numbered colour chips. A tap picks that group; the picked chip
 * is outlined, and a group with nothing left to paint shows a check mark instead of its number.
 */
class GroupIdAdapter(private val context: Context) : RecyclerView.Adapter<GroupIdAdapter.Holder>() {

    /** Told when a chip is tapped. */
    interface OnGroupSelectedListener {
        fun onGroupSelected(groupId: Int)
    }

    class Holder(val chip: TextView) : RecyclerView.ViewHolder(chip)

    var groupList: List<SectionGroup> = emptyList()

    /** Id of the picked group; -1 while none is picked. */
    var selectedGroup = -1

    /** Sections of the picked group. */
    var sectionCount = 0

    /** Painted sections of the picked group. */
    var executedCount = 0

    var listener: OnGroupSelectedListener? = null

    fun updateGroups(groups: List<SectionGroup>) {
        groupList = groups
        notifyDataSetChanged()
    }

    /** Redraws the chip of group [groupId] with [payload]. */
    fun updateItem(groupId: Int, payload: Any?) {
        val position = groupList.indexOfFirst { it.id == groupId }
        if (position != -1) notifyItemChanged(position, payload)
    }

    override fun getItemCount(): Int = groupList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = DisplayUtils.dpToPx(CHIP_DP).toInt()
        val chip = TextView(context)
        chip.layoutParams = RecyclerView.LayoutParams(size, size)
        chip.gravity = Gravity.CENTER
        return Holder(chip)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = groupList[position]
        val selected = group.id == selectedGroup
        val done = if (selected) sectionCount > 0 && executedCount >= sectionCount else !group.hasUnexecutedSections
        val chip = holder.chip
        chip.text = if (done) CHECK else (position + 1).toString()
        chip.setTextColor(if (isLight(group.delegateColor)) Color.BLACK else Color.WHITE)
        chip.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(group.delegateColor)
            if (selected) setStroke(DisplayUtils.dpToPx(3f).toInt(), Color.DKGRAY)
        }
        chip.isSelected = selected
        chip.setOnClickListener {
            val previous = selectedGroup
            selectedGroup = group.id
            updateItem(previous, null)
            updateItem(group.id, null)
            listener?.onGroupSelected(group.id)
        }
    }

    private fun isLight(color: Int): Boolean =
        Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 150_000

    private companion object {
        const val CHIP_DP = 44f
        const val CHECK = "\u2713"
    }
}
