/*
 * Holds the sections of one group and resolves a touch point to one of them. parseSectionGroup
 * fills sectionList, which handleTouch and randomlySelectSection scan in insertion order, skipping
 * any section whose id is in exclude. handleTouch tries exact hits before near misses, so a direct
 * hit on a later section beats a near miss on an earlier one.
 */
package com.norsalix.art.model

import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import androidx.annotation.ColorInt
import com.ixvonix.lib.DisplayUtils
import org.json.JSONException
import org.json.JSONObject

class SectionGroup(val id: Int) {
    var activated = false
    var isLock = false
    val sectionList = ArrayList<Section>()

    var hasUnexecutedSections = true

    @ColorInt
    var delegateColor = -0x1

    /**
     * Returns null when no remaining section lies at the point or within the threshold circle
     * around it.
     */
    fun handleTouch(
        x: Int,
        y: Int,
        exclude: Collection<Int> = emptyList()
    ): Section? {
        // 1. Normal check.
        for (section in sectionList)
            if (section != null)
                if (section.id !in exclude && section.isInRegion(x, y))
                    return section

        // 2. Check with some threshold.
        val threshold = DisplayUtils.dpToPx(TOUCH_THRESHOLD_DP)
        for (section in sectionList) {
            if (section != null) {
                if (section.id !in exclude) {
                    val path = Path()
                    path.addCircle(
                        x.toFloat(),
                        y.toFloat(),
                        threshold,
                        Path.Direction.CW
                    )

                    val region = Region()
                    val bounds = RectF()
                    path.computeBounds(bounds, true)
                    // The clip region is the circle's bounding box truncated to Int, so a radius
                    // of 18 px at (100, 200) clips to 82..118 by 182..218.
                    region.setPath(
                        path,
                        Region(
                            bounds.left.toInt(), bounds.top.toInt(),
                            bounds.right.toInt(), bounds.bottom.toInt()
                        )
                    )

                    if (!section.getIntersection(region).isEmpty)
                        return section
                }
            }
        }

        return null
    }

    /**
     * Returns the first non-excluded section in list order, or null when none is left.
     */
    fun randomlySelectSection(exclude: Collection<Int> = emptyList()): Section? {
        for (section in sectionList)
            if (section != null)
                if (section.id !in exclude)
                    return section
        return null
    }

    override fun toString() = "SectionGroup, id: $id"

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_SECTION_LIST = "section_list"
        private const val KEY_DELEGATE_COLOR = "delegate_color"

        private const val TOUCH_THRESHOLD_DP = 6f

        @Throws(JSONException::class)
        fun parseSectionGroup(groupObj: JSONObject): SectionGroup {
            // Throws JSONException when id or section_list is missing; Color.parseColor throws
            // IllegalArgumentException on an unrecognised colour string.
            val id = groupObj.getInt(KEY_ID)

            val sectionGroup = SectionGroup(id)
            if (groupObj.has(KEY_DELEGATE_COLOR))
                sectionGroup.delegateColor = Color.parseColor(groupObj.getString(KEY_DELEGATE_COLOR))

            val sectionListArray = groupObj.getJSONArray(KEY_SECTION_LIST)
            for (i in 0 until sectionListArray.length()) {
                val section = Section.parseSection(sectionListArray.getJSONObject(i), id)

                // Sections with a label radius of zero or less are dropped.
                if (section.labelPos.radius > 0)
                    sectionGroup.sectionList.add(section)
            }

            return sectionGroup
        }
    }
}
