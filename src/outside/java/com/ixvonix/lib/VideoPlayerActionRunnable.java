/*
 * Runs one of four static VideoPlayerView methods on a stored player view when run as a Runnable.
 * The actionId fixed at construction picks the method, with 0, 1 and 2 each mapped to their own
 * call.
 */
package com.ixvonix.lib;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VideoPlayerActionRunnable implements Runnable {
    public final int actionId;
    public final VideoPlayerView playerView;

    public VideoPlayerActionRunnable(VideoPlayerView playerView, int actionId) {
        this.actionId = actionId;
        this.playerView = playerView;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                VideoPlayerView.e(playerView);
                return;
            case 1:
                VideoPlayerView.g(playerView);
                return;
            case 2:
                VideoPlayerView.m(playerView);
                return;
            // Any other actionId, negatives included, runs this branch.
            default:
                VideoPlayerView.j(playerView);
                return;
        }
    }
}
