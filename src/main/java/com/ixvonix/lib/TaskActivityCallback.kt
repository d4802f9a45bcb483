package com.ixvonix.lib

import android.view.View
import android.view.ViewStub
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.view.PaintingTaskView
import com.norsalix.art.view.PlayMusicButtonView

/**
 * The painting screen's listener of its parts: the music player, the painting view's first
 * layout, the colour-group list, the save made when leaving, and the gift openings.
 */
class TaskActivityCallback(private val activity: PaintingTaskActivity) :
    PaintingMusicPlayer.Listener,
    PaintingTaskView.OnTaskLoadingStateListener,
    GroupIdAdapter.OnGroupSelectedListener,
    PaintingViewModel.SaveCallback,
    DoubleHintsAnimation.Callback,
    CardAwardAnimation.Callback {

    /** The music is ready: it plays when the screen is in front and music is on; its button shows. */
    override fun onMusicPrepared(player: PaintingMusicPlayer) {
        if (activity.isResumedState && PrefUtils.getBoolean(activity, "prefPlayPaintingMusic", true)) {
            player.play()
        }
        val button = activity.playMusicButton
            ?: (activity.stubPlayMusic?.inflate() as? PlayMusicButtonView)?.also { activity.playMusicButton = it }
        button ?: return
        button.visibility = View.VISIBLE
        button.setPlaying(player.isPlaying || PrefUtils.getBoolean(activity, "prefPlayPaintingMusic", true))
        button.setOnClickListener {
            val play = !PrefUtils.getBoolean(activity, "prefPlayPaintingMusic", true)
            PrefUtils.putBoolean(activity, "prefPlayPaintingMusic", play)
            button.setPlaying(play)
        }
    }

    /** The music could not be loaded: its button stays hidden. */
    override fun onMusicError(player: PaintingMusicPlayer) {
        activity.playMusicButton?.visibility = View.GONE
        activity.musicPlayer = null
        player.release()
    }

    /** The painting is laid out: the loading overlay goes (after an unlock ad, if one was asked for). */
    override fun onTaskLoaded(view: PaintingTaskView) {
        PaintingTaskActivity.showUnlockAdOrHideLoading(activity)
    }

    /** A colour group was tapped: it becomes the picked one. */
    override fun onGroupSelected(groupId: Int) {
        val task = activity.paintingTask ?: return
        if (!task.activateGroup(groupId)) return
        activity.taskView.invalidate()
        activity.updateGroupProgress()
        activity.restartHintIdleTimer()
    }

    /** The save made when leaving has ended: a save that waited runs, and the screen closes. */
    override fun onTaskSaved(task: PaintingTask, success: Boolean) {
        activity.isSavingOnExit = false
        val waiting = activity.pendingSaveAction
        activity.pendingSaveAction = null
        waiting?.invoke()
        activity.paintingViewModel.clear()
        activity.finish()
    }

    override fun onDoubleHintsAnimationEnd() {
        activity.cardAwardAnimation.isSuppressed = false
        activity.restartHintIdleTimer()
    }

    override fun onCardAwardAnimationEnd() {
        activity.restartHintIdleTimer()
    }
}
