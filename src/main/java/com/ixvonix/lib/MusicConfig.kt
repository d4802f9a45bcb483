package com.ixvonix.lib

import android.content.Context
import android.media.AudioManager

/** Whether the painting screen plays its background music on this device. */
object MusicConfig {
    /** Music needs a music stream that is not muted, and a device that is not low on memory. */
    @JvmStatic
    fun isSupported(context: Context): Boolean {
        if (PerformanceConfig.isLowPerformance) return false
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return false
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0
    }
}
