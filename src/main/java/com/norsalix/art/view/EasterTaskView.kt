/*
 * A ConstraintLayout that shows one painting task as a preview image, or a lock image while
 * locked. The styled attribute easter_task_type picks the layout: 1 gives the greeting-card
 * layout, and any other value gives the default one. setTask stores the brief and loads its
 * preview unless the view is locked. setLock switches which image is visible, swaps the border
 * drawable and loads the stored brief when unlocking. The image source depends on the task's
 * execute status, and Picasso loads it in a posted call while the loading view stays visible until
 * Picasso reports success or error.
 */
package com.norsalix.art.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import androidx.core.view.isVisible

import com.ixvonix.lib.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.File

class EasterTaskView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val previewView: AppCompatImageView
    private val animationView: ItemLoadingView
    private val lockView: AppCompatImageView
    /**
     * Nullable because findViewById gives null when the inflated layout has no iv_border, and
     * setLock then leaves the border alone.
     */
    private val borderView: AppCompatImageView?

    val type =
        context.obtainStyledAttributes(attrs, R.styleable.EasterTaskView).use { typedArray ->
            typedArray.getInteger(
                R.styleable.EasterTaskView_easter_task_type,
                DEFAULT_TYPE
            )
        }

    var taskBrief: PaintingTaskBrief? = null
        private set

    var locked: Boolean = false
        private set

    companion object {
        const val DEFAULT_TYPE = 0
    }


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so type is already
     * read from the attributes here.
     */
    init {
        val layoutRes = when (type) {
            1 -> R.layout.layout_easter_task_greeting_card
            else -> R.layout.layout_easter_task
        }

        // With attachToRoot true, the layout's views become children of this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        previewView = findViewById(R.id.iv_preview)
        animationView = findViewById(R.id.animation_view)
        lockView = findViewById(R.id.iv_lock)
        borderView = findViewById(R.id.iv_border)
    }

    /**
     * Each touch event is first passed to DetectTouchUtils with the tag "bolts", then dispatched
     * as normal.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("bolts", this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * None loads task.getPreview(false, false) and stops if that is null. Processing loads the
     * in-progress preview file, and Done loads the finished image. Any other status leaves the
     * view as it is.
     */
    private fun setPreview(task: PaintingTaskBrief) {

        when (task.executeStatus) {
            ExecuteStatus.None -> {
                val taskType = task.taskType;
                val previewPath = task.getPreview(false, false) ?: return
                animationView.isVisible = true
                previewView.apply {
                    setImageResource(android.R.color.transparent)
                    var canShow = true;
                    // Loading is skipped when the host Activity is destroyed or finishing.
                    if (context is Activity) {
                        if ((context as Activity).isDestroyed)
                            canShow = false
                        if ((context as Activity).isFinishing)
                            canShow = false
                    }
                    if (canShow)
                        post { showPreview(taskType, previewPath) }
                }
            }
            ExecuteStatus.Processing -> {
                val processingImagePath = PaintingTask.getPreviewPath(context, task.id)
                // Here isSplashBlur is always true. On the Done branch it is always false, because
                // the status there is Done.
                showPreview(task.taskType, processingImagePath, task.executeStatus == ExecuteStatus.Processing)
            }
            ExecuteStatus.Done -> {
                val finishedImagePath = PaintingTask.getFinishedImagePath(context, task.id)
                showPreview(task.taskType, finishedImagePath, task.executeStatus == ExecuteStatus.Processing)
            }
            else -> {}
        }
    }

    /**
     * A path containing "://" is loaded as a URI string, and anything else as a local File.
     */
    private fun showPreview(taskType:Int, previewPath: String, isSplashBlur: Boolean = false) {
        previewView.apply {
            setImageResource(android.R.color.transparent)
            animationView.isVisible = true
            var canShow = true;
            if (context is Activity) {
                if ((context as Activity).isDestroyed)
                    canShow = false
                if ((context as Activity).isFinishing)
                    canShow = false
            }
            if (canShow)
                post {
                    val picasso = if (previewPath.contains("://")) Picasso.get().load(previewPath) else Picasso.get().load(File(previewPath));
                    // centerCrop is used only when isSplashBlur is set and taskType is 36. For
                    // example, a Processing task of type 36 is cropped, while a Done task of type
                    // 36 is centred inside.
                    if(!isSplashBlur || taskType != 36) {
                        picasso.fit().centerInside()
                    } else {
                        picasso.fit().centerCrop()
                    }
                    picasso.into(
                        this@apply,
                        object : Callback {
                            override fun onSuccess() {
                                animationView.isVisible = false
                            }

                            // Load failures only hide the loading view, so the transparent image
                            // set above stays in place.
                            override fun onError(e: Exception) {
                                animationView.isVisible = false
                            }
                        })
                }
        }
    }

    fun setLock(lock: Boolean) {
        locked = lock
        previewView.isVisible = !lock
        lockView.isVisible = lock

        // Any layout without iv_border skips this swap.
        borderView?.setImageResource(if (lock) R.drawable.img_easter_surprise else R.drawable.img_easter_surprise_redeemed)


        // Only unlocking reloads the preview. Locking just hides previewView and keeps whatever
        // image it already holds.
        if (!lock) {
            taskBrief?.let {
                setPreview(it)
            }
        }
    }

    /**
     * While the view is locked, the brief is only stored, and its preview is loaded on the next
     * setLock(false).
     */
    fun setTask(taskBrief: PaintingTaskBrief) {
        this.taskBrief = taskBrief

        if (!locked) {
            setPreview(taskBrief)
        }

    }

}
