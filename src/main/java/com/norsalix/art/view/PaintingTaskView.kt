package com.norsalix.art.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.ixvonix.lib.TaskViewStateChangedListener
import com.ixvonix.lib.TaskViewTouchListener
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.Section

/**
 * The painting: each section drawn with its outline and its group's number, painted sections in
 * their group's colour, the picked group's unpainted sections shaded. A tap paints the section
 * under it (only with the colour of its own group, see [PaintingTask.executeSection]), or hands the
 * tap to the touch listener when one is set; pinch zooms, drag moves, [resetScale] fits the whole
 * picture again.
 */
open class PaintingTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Told once the task has been laid out and drawn for the first time. */
    interface OnTaskLoadingStateListener {
        fun onTaskLoaded(view: PaintingTaskView)
    }

    var task: PaintingTask? = null
        private set

    /** View size the task was fitted to, or null before the task is laid out. */
    var coordSize: Point? = null
        private set

    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    private var zoom = 1f
    private var loadedReported = false

    private var touchListener: TaskViewTouchListener? = null
    private var stateChangedListener: TaskViewStateChangedListener? = null
    private var loadingStateListener: OnTaskLoadingStateListener? = null

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GRAY
    }
    private val numberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (zoom > 1f) {
                zoomMatrix.postTranslate(-distanceX, -distanceY)
                updateMatrix()
            }
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    fun setTask(task: PaintingTask?) {
        this.task = task
        loadedReported = false
        fitTask()
        invalidate()
    }

    fun setTaskViewTouchListener(listener: TaskViewTouchListener?) {
        touchListener = listener
    }

    fun setTaskViewStateChangedListener(listener: TaskViewStateChangedListener?) {
        stateChangedListener = listener
    }

    fun setOnTaskLoadingStateListener(listener: OnTaskLoadingStateListener?) {
        loadingStateListener = listener
    }

    /** Zoom relative to the fitted picture: 1 shows the whole picture. */
    fun getScale(): Float = zoom

    /** Zooms by [factor] around a view point, kept between 1 and [MAX_SCALE]. */
    fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        val target = (zoom * factor).coerceIn(1f, MAX_SCALE)
        val applied = target / zoom
        if (applied == 1f) return
        zoom = target
        zoomMatrix.postScale(applied, applied, focusX, focusY)
        if (zoom == 1f) zoomMatrix.reset()
        updateMatrix()
        stateChangedListener?.onScaleChanged(zoom)
    }

    /** Back to the whole picture fitted in the view. */
    fun resetScale() {
        val changed = zoom != 1f
        zoom = 1f
        zoomMatrix.reset()
        updateMatrix()
        if (changed) stateChangedListener?.onScaleChanged(zoom)
    }

    /** A task point in view coordinates, or null before the task is laid out. */
    fun toCoord(x: Float, y: Float): PointF? {
        if (coordSize == null) return null
        val pts = floatArrayOf(x, y)
        drawMatrix.mapPoints(pts)
        return PointF(pts[0], pts[1])
    }

    /** A view point in task units, or null before the task is laid out. */
    fun toTaskCoord(x: Float, y: Float): PointF? {
        if (coordSize == null) return null
        val inverse = Matrix()
        if (!drawMatrix.invert(inverse)) return null
        val pts = floatArrayOf(x, y)
        inverse.mapPoints(pts)
        return PointF(pts[0], pts[1])
    }

    /** A task point on the screen, or null before the task is laid out. */
    fun getScreenPoint(x: Float, y: Float): PointF? {
        val point = toCoord(x, y) ?: return null
        val location = IntArray(2)
        getLocationOnScreen(location)
        point.offset(location[0].toFloat(), location[1].toFloat())
        return point
    }

    /**
     * Paints the section under a view point when it belongs to the picked colour group; the
     * painted section, or null when nothing was painted.
     */
    fun paintAt(x: Float, y: Float): Section? {
        val current = task ?: return null
        val pt = toTaskCoord(x, y) ?: return null
        val section = current.handleTouch(pt.x.toInt(), pt.y.toInt()) ?: return null
        if (!current.executeSection(section)) return null
        invalidate()
        return section
    }

    private fun onTap(x: Float, y: Float) {
        val listener = touchListener
        if (listener == null) {
            paintAt(x, y)
            return
        }
        val pt = toTaskCoord(x, y) ?: return
        listener.onPaintTouch(pt)
    }

    /**
     * Draws one section in its group's colour onto [canvas] at the current zoom, the section's
     * bounds' top-left corner placed at (-rect.left, -rect.top) and clipped to [rect]'s size.
     */
    fun drawSection(canvas: Canvas, section: Section, rect: Rect) {
        val group = task?.getSectionGroupById(section.groupId.toIntOrNull() ?: return) ?: return
        val bounds = section.regionRect
        val unit = unitScale()
        canvas.save()
        canvas.clipRect(0, 0, rect.width(), rect.height())
        canvas.translate(-rect.left.toFloat(), -rect.top.toFloat())
        canvas.scale(unit, unit)
        canvas.translate(-bounds.left, -bounds.top)
        fillPaint.color = group.delegateColor
        canvas.drawPath(section.path, fillPaint)
        canvas.restore()
    }

    fun refreshSection() {
        invalidate()
    }

    fun refreshSections() {
        invalidate()
    }

    /** Drops the task and the listeners. */
    fun release() {
        task = null
        coordSize = null
        touchListener = null
        stateChangedListener = null
        loadingStateListener = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitTask()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (task == null) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val current = task ?: return
        if (coordSize == null) return
        canvas.save()
        canvas.concat(drawMatrix)
        outlinePaint.strokeWidth = 1f / unitScale()
        for ((index, group) in current.groupList.withIndex()) {
            val number = (index + 1).toString()
            for (section in group.sectionList) {
                val path = section.path
                if (current.isSectionExecuted(section)) {
                    fillPaint.color = group.delegateColor
                    canvas.drawPath(path, fillPaint)
                    continue
                }
                if (group.id == current.activatedGroup) {
                    fillPaint.color = ACTIVE_SHADE
                    canvas.drawPath(path, fillPaint)
                }
                canvas.drawPath(path, outlinePaint)
                val label = section.labelPos
                numberPaint.textSize = label.radius.toFloat()
                canvas.drawText(number, label.x.toFloat(), label.y + label.radius / 3f, numberPaint)
            }
        }
        canvas.restore()
        if (!loadedReported) {
            loadedReported = true
            loadingStateListener?.onTaskLoaded(this)
        }
    }

    /** View pixels per task unit at the current zoom. */
    private fun unitScale(): Float {
        val values = FloatArray(9)
        drawMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    private fun fitTask() {
        val current = task
        baseMatrix.reset()
        zoomMatrix.reset()
        zoom = 1f
        if (current == null || width == 0 || height == 0 || current.getWidth() <= 0 || current.getHeight() <= 0) {
            coordSize = null
            updateMatrix()
            return
        }
        coordSize = Point(width, height)
        val fit = minOf(width.toFloat() / current.getWidth(), height.toFloat() / current.getHeight())
        baseMatrix.setScale(fit, fit)
        baseMatrix.postTranslate((width - current.getWidth() * fit) / 2f, (height - current.getHeight() * fit) / 2f)
        updateMatrix()
    }

    private fun updateMatrix() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)
        invalidate()
    }

    companion object {
        const val MAX_SCALE = 16f

        /** Shade over the picked group's unpainted sections. */
        private const val ACTIVE_SHADE = 0x33000000

        /** Read to make sure the class is initialized. */
        @JvmField
        var initMarker: Int = 0

        /** Grey-scale filter for pictures not yet painted. */
        @JvmField
        val colorFilterState: Lazy<ColorFilter> = lazy {
            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
    }
}
