/*
 * Represents one colourable region of a picture, built either from SVG-style path data in a JSON
 * object or from a polygon of points. The outline is kept in a private Path, and path and
 * regionRect hand out copies. The bounds are cached until addPoints resets them. Hit tests and
 * intersections convert the outline to a Region clipped to those bounds on every call.
 */
package com.norsalix.art.model

import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Region
import android.text.TextUtils

import androidx.core.graphics.PathParser

import org.json.JSONException
import org.json.JSONObject

class Section(val id: Int) {

    /**
     * Returns a copy, so callers can transform it without touching the section's outline.
     */
    val path: Path
        get() = Path(sectionPath)
    /**
     * Bounds are computed lazily from the exact path and then cached. A copy is returned so
     * callers cannot change the cache, and only addPoints clears it.
     */
    val regionRect: RectF
        get() {
            if (regionRectF == null) {
                val bounds = RectF()
                regionRectF = bounds
                sectionPath.computeBounds(bounds, true)
            }
            return RectF(regionRectF)
        }

    private val sectionPath: Path = Path()
    private var regionRectF: RectF? = null

    var sectionString: String = ""

    var groupId: String = ""

    var labelPos: LabelPos = LabelPos()
        private set

    /**
     * Rebuilt on every access, so isInRegion and getIntersection pay the conversion cost on each
     * call. The clip bounds are truncated to ints, so bounds of 0.5 to 10.7 become 0 to 10.
     */
    private val sectionRegion: Region
        get() {
            val region = Region()
            val rect = regionRect
            region.setPath(
                sectionPath,
                Region(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
            )
            return region
        }

    private fun setPath(sectionPath: Path) {
        this.sectionPath.reset()
        this.sectionPath.addPath(sectionPath)
        // Even-odd filling makes overlapping subpaths, such as a hole inside a shape, count as
        // outside.
        this.sectionPath.fillType = Path.FillType.EVEN_ODD
    }

    /**
     * An empty list leaves the previous outline and cached bounds unchanged. The first point
     * starts the contour, each later point adds a straight edge, and close joins the last point
     * back to the first. The fill type is not reset here.
     */
    fun addPoints(points: List<Point>) {
        if (points.isEmpty()) {
            return
        }
        sectionPath.reset()
        regionRectF = null
        for (p in points) {
            if (sectionPath.isEmpty) {
                sectionPath.moveTo(p.x.toFloat(), p.y.toFloat())
            } else {
                sectionPath.lineTo(p.x.toFloat(), p.y.toFloat())
            }
        }
        sectionPath.close()
    }

    fun getIntersection(targetRegion: Region): Region {
        val intersection = Region()
        intersection.op(sectionRegion, targetRegion, Region.Op.INTERSECT)
        return intersection
    }

    fun isInRegion(point: Point): Boolean {
        return isInRegion(point.x, point.y)
    }

    /**
     * Works on a copy so the outline is not replaced by the intersection. Returns false when the
     * operation fails or the overlap is empty.
     */
    fun isIntersect(targetPath: Path): Boolean {
        val intersection = Path(sectionPath)
        return intersection.op(targetPath, Path.Op.INTERSECT) && !intersection.isEmpty
    }

    fun isInRegion(x: Int, y: Int): Boolean {
        return sectionRegion.contains(x, y)
    }

    /** How many points the outline has (its coordinate pairs); 0 for a polygon built from points. */
    val pointCount: Int
        get() = NUMBER.findAll(sectionString).count() / 2

    companion object {
        /**
         * Matches signed decimal numbers in path data, such as -3, 4.5 or .5.
         */
        private val NUMBER = Regex("-?\\d*\\.?\\d+")


        private const val KEY_ID = "id"
        private const val KEY_PATH = "path"
        private const val KEY_LABEL_POS = "label_pos"

        @Throws(JSONException::class)
        fun parseSection(sectionObj: JSONObject, index: Int): Section {
            val sid = sectionObj.getInt(KEY_ID)
            val section = Section(sid)
            section.groupId = index.toString()

            val pathInfo = sectionObj.getString(KEY_PATH)
            section.sectionString = pathInfo
            val sectionPath = PathParser.createPathFromPathData(pathInfo)
            section.setPath(sectionPath)

            // label_pos is read as space-separated "x y end". An empty string or fewer than three
            // parts gives a default LabelPos, and any part that is not an integer becomes 0, so
            // "12 abc 3" yields LabelPos(12, 0, 3). Without the key, the existing default labelPos
            // stays.
            if (sectionObj.has(KEY_LABEL_POS)) {
                val pos_str = sectionObj.getString(KEY_LABEL_POS)
                var labelPos: LabelPos? = null
                if (TextUtils.isEmpty(pos_str)) {
                    labelPos = LabelPos()
                } else {
                    val pos = pos_str.split(" ")
                    if (pos.size < 3) {
                        labelPos = LabelPos()
                    } else {
                        var x = 0
                        var y = 0
                        var end = 0
                        try {
                            x = Integer.parseInt(pos[0])
                        } catch (e: NumberFormatException) {
                        }

                        try {
                            y = Integer.parseInt(pos[1])
                        } catch (e: NumberFormatException) {
                        }

                        try {
                            end = Integer.parseInt(pos[2])
                        } catch (e: NumberFormatException) {

                        }

                        labelPos = LabelPos(x, y, end)
                    }
                }
                section.labelPos = labelPos
            }

            return section
        }
    }

}
