/*
 * Carries one volume level to listeners of two interfaces: invoke calls onVolumeChanged on a
 * Player.Listener, and a passes the volume with the cast callback to a static method.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Signals that the player volume has changed.
 */
public final class VolumeChangeEvent implements ListenerSet.Event, com.zmaticoo.sdk.video.guava.we {
    public final float volume;

    public VolumeChangeEvent(float volume) {
        this.volume = volume;
    }

    @Override
    public void a(Object callback) {
        com.zmaticoo.sdk.video.exo.a0.a(this.volume, (com.zmaticoo.sdk.video.exo.z1) callback);
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onVolumeChanged(this.volume);
    }
}
