package com.ixvonix.lib;

import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * Starts the video as soon as it is prepared.
 * The video is set to loop when {@code looping} is false.
 */
public final class VideoPrepareListener implements MediaPlayer.OnPreparedListener {
    public final boolean looping;
    public final VideoView videoView;

    public VideoPrepareListener(boolean looping, VideoView videoView) {
        this.looping = looping;
        this.videoView = videoView;
    }

    /**
     * A true flag leaves the player's looping setting untouched rather than turning it off.
     * start() is called on every prepare callback.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        if (!looping) {
            player.setLooping(true);
        }

        this.videoView.start();
    }
}
