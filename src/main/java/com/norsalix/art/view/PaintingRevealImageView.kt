package com.norsalix.art.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.hypot
import kotlin.math.max

/**
 * Shows a freshly painted section as a colour circle growing from the tapped point over the
 * painting, then hides again. [prepare] is given the section's picture, the tap point in the
 * picture's own pixels and where the picture starts inside this view.
 */
class PaintingRevealImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val clip = Path()
    private var centerX = 0f
    private var centerY = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    /** Radius of the shown circle, in pixels. */
    var revealRadius = 0f
        private set

    private var animator: ValueAnimator? = null

    /**
     * Starts the reveal of [bitmap] around ([x], [y]); the picture is drawn [offsetX], [offsetY]
     * from this view's corner. Without a picture the view just hides.
     */
    fun prepare(x: Float, y: Float, bitmap: Bitmap?, offsetX: Float, offsetY: Float) {
        animator?.cancel()
        if (bitmap == null) {
            visibility = View.GONE
            return
        }
        centerX = x
        centerY = y
        this.offsetX = offsetX
        this.offsetY = offsetY
        scaleType = ScaleType.MATRIX
        imageMatrix = android.graphics.Matrix().apply { setTranslate(offsetX, offsetY) }
        setImageBitmap(bitmap)
        // The circle ends when it covers the picture's farthest corner.
        val end = max(
            max(hypot(x, y), hypot(bitmap.width - x, y)),
            max(hypot(x, bitmap.height - y), hypot(bitmap.width - x, bitmap.height - y))
        )
        revealRadius = 0f
        visibility = View.VISIBLE
        val reveal = ValueAnimator.ofFloat(0f, end)
        reveal.duration = REVEAL_MILLIS
        reveal.addUpdateListener {
            revealRadius = it.animatedValue as Float
            invalidate()
        }
        reveal.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (animator === animation) {
                    animator = null
                    visibility = View.GONE
                    setImageDrawable(null)
                }
            }
        })
        animator = reveal
        reveal.start()
    }

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        clip.addCircle(centerX + offsetX, centerY + offsetY, revealRadius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    private companion object {
        const val REVEAL_MILLIS = 400L
    }
}
