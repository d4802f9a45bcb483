package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The painting screen's music button: it shows whether the music plays (pause sign) or not (play sign). */
class PlayMusicButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var isPlaying: Boolean = false
        private set

    init {
        setPlaying(false)
    }

    fun setPlaying(playing: Boolean) {
        isPlaying = playing
        setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        contentDescription = if (playing) "Music off" else "Music on"
    }
}
