package com.ixvonix.lib

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import java.io.IOException

/**
 * Background music of the painting screen: the task's music URL, looped. [play] before the
 * music is ready starts it once it is; [pause] cancels that.
 */
class PaintingMusicPlayer(
    context: Context,
    private val url: String?,
    private val listener: Listener?
) {
    /** Told when the music is ready to play, or could not be loaded. */
    interface Listener {
        fun onMusicPrepared(player: PaintingMusicPlayer)

        fun onMusicError(player: PaintingMusicPlayer)
    }

    private val appContext = context.applicationContext
    private var player: MediaPlayer? = null
    private var prepared = false
    private var playRequested = false

    val isPlaying: Boolean
        get() = prepared && player?.isPlaying == true

    /** Starts loading the music; without a URL the listener hears an error. */
    fun prepare() {
        if (player != null) return
        if (url.isNullOrEmpty()) {
            listener?.onMusicError(this)
            return
        }
        val media = MediaPlayer()
        player = media
        media.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        media.isLooping = true
        media.setOnPreparedListener {
            prepared = true
            listener?.onMusicPrepared(this)
            if (playRequested) it.start()
        }
        media.setOnErrorListener { _, what, extra ->
            Log.w(TAG, "music error $what/$extra")
            release()
            listener?.onMusicError(this)
            true
        }
        try {
            media.setDataSource(appContext, android.net.Uri.parse(url))
            media.prepareAsync()
        } catch (e: IOException) {
            release()
            listener?.onMusicError(this)
        } catch (e: IllegalStateException) {
            release()
            listener?.onMusicError(this)
        }
    }

    fun play() {
        playRequested = true
        val media = player ?: return
        if (prepared && !media.isPlaying) media.start()
    }

    fun pause() {
        playRequested = false
        val media = player ?: return
        if (prepared && media.isPlaying) media.pause()
    }

    fun release() {
        playRequested = false
        prepared = false
        player?.release()
        player = null
    }

    private companion object {
        const val TAG = "PaintingMusicPlayer"
    }
}
