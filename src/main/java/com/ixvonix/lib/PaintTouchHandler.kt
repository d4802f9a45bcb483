/*
 * Handles a tap on the painting canvas: it finds the touched section and, if that section is not
 * yet executed, plays tap feedback, builds a reveal snapshot, paints the section and updates
 * guides, timers, analytics and card-event counters. All state lives on the PaintingTaskActivity
 * passed in, which owns the session, task, task view and overlay views this class moves and
 * resizes. Inside onPaintTouch the order is fixed: the tap animation and flying icon come first,
 * then the reveal bitmap is cut from the task view, and only then is applyPaint called and the
 * view refreshed. The reveal and animation blocks run only when isRevealEnabled is set.
 */
package com.ixvonix.lib

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.CardEventInfo
import kotlin.random.Random

/**
 * Keeps no state of its own; every read and write goes through the activity, so the handler is
 * only valid while that activity's views exist.
 */
class PaintTouchHandler(
    val activity: PaintingTaskActivity
) : PaintTouchListener {

    /**
     * Returns early, with nothing drawn, if auto painting is running, if the session or task is
     * null, if the touch falls in no section (handleTouch returns null), or if the section is
     * already executed. Otherwise every step below runs in order on the calling thread.
     */
    override fun onPaintTouch(pt: PointF) {
        if (activity.paintBuckInfo.autoPainting) return

        activity.paintBuckInfo.autoPainting
        val session = activity.paintingSession ?: return
        val task = activity.paintingTask ?: return
        val area = task.handleTouch(pt.x.toInt(), pt.y.toInt()) ?: return
        if (task.isSectionExecuted(area)) return
        activity.paintBuckInfo.autoPainting

        // Tap feedback: an animated ring tinted from the active group's colour and, during a card
        // event, a small icon that flies to the item-count label.
        if (activity.isRevealEnabled) {
            activity.paintingSession?.let { hintSession ->
                activity.paintingTask?.let { gestureTask ->
                    val cardEventFocus = activity.taskView.toCoord(pt.x, pt.y)
                    // toCoord can return null, in which case no tap feedback is shown but the
                    // paint still goes ahead below.
                    cardEventFocus?.let { focusPoint ->
                        if (hintSession.isReady) {
                            // The overlay views sit in a parent shifted by topOffset from the task
                            // view, so the tap point is moved down by that amount before it
                            // positions anything.
                            focusPoint.y += activity.topOffset
                            val activeGroup = gestureTask.getSectionGroupById(gestureTask.activatedGroup)
                            // With no active group the tint starts from 0, which Color reads as
                            // black with channels 0, 0, 0.
                            var i11 = if (activeGroup != null) activeGroup.delegateColor else 0
                            if (!gestureTask.isSectionExecuted(area)) {
                                // The ring grows with zoom: at scale 16 the factor is 1 + 16/16 =
                                // 2, so the width is twice dp(48f); at scale 0 it is dp(48f) as
                                // is.
                                val sizeW = (dp(48f) * (1f + (activity.taskView.getScale() / 16))).toInt()
                                val sizeH = (dp(28f) * (1f + (activity.taskView.getScale() / 16))).toInt()
                                if (activity.isRevealEnabled && activity.ivTouchAnimation != null) {
                                    val animDrawable: AnimationDrawable =
                                        activity.ivTouchAnimation!!.drawable as AnimationDrawable
                                    // Stopping first restarts the frame sequence from the start on
                                    // every tap, rather than letting it carry on from a previous
                                    // one.
                                    animDrawable.stop()
                                    var r11 = Color.red(i11)
                                    var g11 = Color.green(i11)
                                    var b11 = Color.blue(i11)
                                    // Light colours, with all three channels above 170, are
                                    // darkened by 64 and the rest are lightened by 64, so the ring
                                    // contrasts with the section. Example: (200, 180, 190) becomes
                                    // (136, 116, 126); (100, 200, 50) becomes (164, 255, 114),
                                    // with green clamped from 264.
                                    val value = (if (r11 > 170 && g11 > 170 && b11 > 170) -64 else 64)
                                    r11 = maxOf(minOf(r11 + value, 255), 0)
                                    g11 = maxOf(minOf(g11 + value, 255), 0)
                                    b11 = maxOf(minOf(b11 + value, 255), 0)
                                    i11 = Color.rgb(r11, g11, b11)

                                    animDrawable.setTint(i11)
                                    activity.ivTouchAnimation!!.visibility = View.VISIBLE
                                    activity.ivTouchAnimation!!.layoutParams =
                                        ConstraintLayout.LayoutParams(sizeW, sizeH)
                                    // Subtracting half the size centres the ring on the tap point.
                                    activity.ivTouchAnimation!!.x = focusPoint.x - (sizeW / 2).toFloat()
                                    activity.ivTouchAnimation!!.y = focusPoint.y - (sizeH / 2).toFloat()

                                    animDrawable.start()
                                }

                                if (activity.isCardEventActive) {
                                    // Both coordinates are offset by half the ring height, so the
                                    // icon starts just above and left of the tap point.
                                    val ih = (sizeH / 2).toFloat()
                                    val x =
                                        focusPoint.x - ih
                                    val y =
                                        focusPoint.y - ih

                                    // The target is a quarter of the way into the count label,
                                    // found by adding the label's offset to its container's
                                    // position in the shared parent.
                                    val tx =
                                        activity.clCardEventItemCountContainer.x + activity.tvCardEventItemCount.x + activity.tvCardEventItemCount.width / 4
                                    val ty =
                                        activity.clCardEventItemCountContainer.y + activity.tvCardEventItemCount.y + activity.tvCardEventItemCount.height / 4

                                    // Taps whose icon start would fall at or beyond the left or
                                    // top edge get no flying icon.
                                    if (activity.isCardEventActive && x > 0 && y > 0) {
                                        val imageView = AppCompatImageView(activity)
                                        val cardEvent = CardEventInfo.activateEvent
                                        cardEvent?.topGatherPropsIcon?.let { url ->
                                            if (imageView.context.isAlive()) {
                                                Glide
                                                    .with(imageView.context)
                                                    .load(url)
                                                    .addListener(GlideRequestListener {
                                                    })
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .error(0)
                                                    .into(imageView)
                                            }
                                        }

                                        val size = dp(20f).roundPx()
                                        imageView.layoutParams =
                                            ConstraintLayout.LayoutParams(size, size)
                                        imageView.x = x
                                        imageView.y = y

                                        activity.clContent.addView(imageView)

                                        val animX: ObjectAnimator =
                                            ObjectAnimator.ofFloat(imageView, "x", x, tx)
                                        val animY: ObjectAnimator =
                                            ObjectAnimator.ofFloat(imageView, "y", y, ty)
                                        // Both axes move together over 500 ms, and the temporary
                                        // view is removed from clContent when the set ends, so
                                        // repeated taps do not leave icons behind.
                                        val animSet = AnimatorSet()
                                        animSet.setDuration(500)
                                        animSet.doOnEnd {
                                            activity.clContent.removeView(imageView)
                                        }
                                        animSet.play(animX).with(animY)
                                        animSet.start()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The label lets the zero-size and missing-session cases leave only this block; painting,
        // logging and counters below still run.
        run reveal@{
            if (activity.isRevealEnabled && activity.paintingTask != null) {
                val execute = activity.paintingTask!!.isSectionExecuted(area)
                if (!execute) {
                    val areaRect = area.regionRect
                    val taskWidth = activity.paintingTask!!.getWidth()
                    // scaleR is view pixels per task pixel: the zoom times the fitted view width
                    // over the task width. Example: scale 1, coordSize.x 1080, task width 540
                    // gives 2.
                    val scaleR: Float =
                        (activity.taskView.getScale() * activity.taskView.coordSize!!.x) / taskWidth
                    val rightR: PointF? =
                        activity.taskView.toCoord(areaRect.left.toFloat(), areaRect.top.toFloat())
                    if (rightR != null) {
                        // rightR is the view position of the section's top-left corner, shifted by
                        // topOffset like the overlays.
                        rightR.y += activity.topOffset
                        val rightTid = rightR.y
                        var bitmapRev: Bitmap? = null
                        var offsetXRev = 0F
                        var offsetYRev = 0F

                        var coord: PointF? = null
                        // Position of the section's bounds origin in view coordinates
                        var originX = 0F
                        var originY = 0F
                        var x0 = 0F
                        var x1 = 0F
                        var y0 = 0F
                        var y1 = 0F
                        var thickOutline = false
                        var sw = 0F

                        try {
                            if (activity.paintingSession == null) {
                                return@reveal
                            }

                            // Stepping back by the corner's task coordinates times scaleR gives
                            // where task pixel (0, 0) lands. Example: rightR.x 300, left 100,
                            // scaleR 2 gives originX 100.
                            originX = rightR.x - areaRect.left * scaleR
                            originY = rightTid - areaRect.top * scaleR

                            // Small sections with path rendering get an outline half a task pixel
                            // thick on each side, so the box is grown by sw on every edge to fit
                            // it.
                            thickOutline = activity.paintingTask?.isPathRenderingEnabled == true && area.pointCount <= 1000
                            sw = if (thickOutline) scaleR / 2f else 0f
                            val gridCell: Int = activity.paintingSession!!.gridCell
                            // Snap the top-left corner down to the session's grid
                            x0 = ((maxOf(0F, rightR.x) - originX) / scaleR / gridCell).toInt() * gridCell * scaleR + originX - sw
                            y0 = ((maxOf(0F, rightR.y) - originY) / scaleR / gridCell).toInt() * gridCell * scaleR + originY - sw
                            // The right and bottom edges are capped at the visible task area
                            // (height plus topOffset), then padded by one pixel and sw.
                            x1 = minOf(activity.taskView.getWidth().toFloat(), areaRect.width() * scaleR + rightR.x) + 1 + sw
                            y1 = minOf(activity.taskView.getHeight().toFloat() + activity.topOffset, areaRect.height() * scaleR + rightR.y) + 1 + sw

                            coord = activity.taskView.toCoord(pt.x, pt.y)

                            // The tap point becomes relative to the reveal box's top-left corner,
                            // which is where the bitmap starts.
                            coord?.let {
                                it.x -= x0
                                it.y -= y0
                            }

                            if (coord != null && x1 > x0 && y1 > y0) {
                                val p: ViewGroup.LayoutParams = activity.ivSectionReveal!!.layoutParams
                                var h: Float
                                var w: Float = x1 - x0
                                // A box wider than the task view is cut to the view width; the
                                // reveal view is placed at the later of the section's left and the
                                // view's left, and offsetXRev keeps how far x0 lies from that
                                // placement. The height branch does the same on y.
                                if (w > activity.taskView.getWidth()) {
                                    p.width = activity.taskView.getWidth()
                                    activity.ivSectionReveal!!.x = maxOf(rightR.x, activity.taskView.getX())
                                    x1 = minOf(activity.taskView.getWidth().toFloat(), x1)
                                    offsetXRev = x0 - activity.ivSectionReveal!!.x
                                } else {
                                    activity.ivSectionReveal!!.x = x0
                                    p.width = w.toInt()
                                }
                                h = y1 - y0
                                if (h > activity.taskView.getHeight()) {
                                    p.height = activity.taskView.getHeight()
                                    activity.ivSectionReveal!!.y = maxOf(rightR.y, activity.taskView.getY())
                                    y1 = minOf(activity.taskView.getHeight().toFloat() + activity.topOffset, y1)
                                    offsetYRev = y0 - activity.ivSectionReveal!!.y
                                } else {
                                    activity.ivSectionReveal!!.y = y0
                                    p.height = h.toInt()
                                }

                                activity.ivSectionReveal!!.layoutParams = p

                                val width = (x1 - x0).toInt()
                                val height = (y1 - y0).toInt()
                                // Bitmap.createBitmap rejects a width or height below 1, so such a
                                // box leaves without a bitmap or a prepare call.
                                if (width < 1 || height < 1) {
                                    return@reveal
                                }

                                bitmapRev = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
                            }
                        } catch (e: OutOfMemoryError) {
                            if (100 > Random.nextInt(0, 100)) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }

                        bitmapRev?.let {
                            try {
                                val path = area.path
                                val matrix = Matrix()
                                matrix.setScale(scaleR, scaleR, 0f, 0f)
                                path.transform(matrix)
                                // These equal originX - x0 and originY - y0: after scaling, the
                                // path is moved so that task pixel (0, 0) sits at the origin's
                                // place inside the bitmap.
                                val dx = (rightR.x - areaRect.left * scaleR) - x0
                                val dy = (rightR.y - areaRect.top * scaleR) - y0
                                path.offset(dx, dy)

                                val canvas = Canvas(it)
                                canvas.save()

                                if (thickOutline) {
                                    val clipPath = android.graphics.Path(path)
                                    val paint = Paint()
                                    val outlinePath = android.graphics.Path()
                                    paint.style = Paint.Style.STROKE
                                    paint.strokeWidth = scaleR
                                    paint.strokeJoin = Paint.Join.ROUND
                                    paint.strokeCap = Paint.Cap.ROUND
                                    // The stroke of width scaleR is turned into a fill shape and
                                    // joined with the section shape, so the clip grows by half
                                    // scaleR on each side, matching the sw padding above.
                                    paint.getFillPath(path, outlinePath)
                                    clipPath.op(outlinePath, android.graphics.Path.Op.UNION)

                                    canvas.clipPath(clipPath)
                                } else {
                                    canvas.clipPath(path)
                                }

                                // The task view draws in its own coordinates, without topOffset,
                                // while y0 includes it, so the translation adds topOffset back to
                                // line the drawing up with the box.
                                val dxt = -x0
                                val dyt = -y0 + activity.topOffset
                                canvas.translate(dxt, dyt)
                                // This snapshot is taken before applyPaint and refreshSection, so
                                // it shows the section as it was before this tap.
                                activity.taskView.draw(canvas)

                                // restore drops the clip and translation, so drawSection draws
                                // over the whole bitmap; its rect is the box relative to the
                                // origin, one pixel larger on the right and bottom.
                                canvas.restore()
                                val rect = Rect(
                                        (x0 - originX).toInt(),
                                        (y0 - originY).toInt(),
                                        (x1 - originX).toInt() + 1,
                                        (y1 - originY).toInt() + 1
                                )
                                activity.taskView.drawSection(canvas, area, rect)
                            } catch (oom: OutOfMemoryError) {
                                if (100 > Random.nextInt(0, 100)) {
                                    FirebaseCrashlytics.getInstance().recordException(oom)
                                }
                            }
                        }

                        // prepare receives the tap point inside the bitmap, shifted down by
                        // topOffset, plus the bitmap and the offsets left when the box was cut to
                        // the view.
                        if (coord != null) {
                            coord.y += activity.topOffset
                            activity.ivSectionReveal!!.prepare(coord.x, coord.y, bitmapRev, offsetXRev, offsetYRev)
                        }
                    }
                }
            }
        }
        // The section is painted only after the reveal snapshot is built; the false flag and
        // hintMode are passed through unchanged.
        session.applyPaint(area, activity.hintMode, false)
        activity.paintGuideView?.let { guide ->
            if (guide.visibility == View.VISIBLE) {
                EventLogger.reportEventName("PaintingTaskActivity_ColorGuide_onClick")
            }
        }
        // The guide-shown flag is written once; after the first paint the check is false and the
        // sync call is not repeated.
        if (!PrefUtils.getBoolean(activity, "prefPaintGuideShown", false)) {
            PrefUtils.putBoolean(activity, "prefPaintGuideShown", true)
            SyncManager.onDataChanged(activity, "type_shared_preference")
        }

        activity.taskView.refreshSection()

        activity.paintGuideView?.visibility = View.GONE

        // Removing first means at most one pending hint runnable stays queued, and each paint
        // restarts its five-second delay.
        activity.handler.removeCallbacks(activity.pendingRunnable)
        // The default of true counts a missing preference as shown, so the delayed hint is posted
        // only when the flag is stored as false and the config does not skip it.
        if (!AppConfig.skipHintGuide && !PrefUtils.getBoolean(activity, "prefHintGuideShown", true)) {
            activity.handler.postDelayed(activity.pendingRunnable, 5000L)
        }
        // hasStartedColor makes the StartColor event fire once per activity instance, tagged with
        // the task id.
        if (!activity.hasStartedColor) {
            activity.hasStartedColor = true
            val bundle = Bundle().apply { putString("cardName", task.id) }
            EventLogger.dispatchEvent(bundle, "PaintingTaskActivity_StartColor_onCreate")
        }

        // Each painted section adds one item to the active card event; the label shows the saved
        // count, or 0 when no save info exists.
        if (activity.isCardEventActive) {
            val cardEvent = CardEventInfo.activateEvent
            cardEvent?.run {
                addItem(1)

                val count = CardEventInfo.activateEvent?.cardEventSaveInfo?.itemCount ?: 0
                activity.tvCardEventItemCount.text =
                        activity.getString(
                                StringRes.watch_ad_to_unlock_dialog_button_diamond_count,
                                count
                        )
            }
        }

        // Restarted last, so the idle hint timer counts from the end of this tap's handling.
        activity.restartHintIdleTimer()
    }
}
