package com.ixvonix.lib;

import android.media.SoundPool;

/**
 * Sound effects of the celebration screens. Effects may play only while the showing screen is
 * resumed; release() frees the sound pool.
 */
public final class EffectController {
    /** True between the showing screen's onResume and onPause. */
    public boolean resumed;

    /** The loaded sounds; null until sounds are loaded and after release(). */
    SoundPool soundPool;

    public void release() {
        SoundPool pool = soundPool;
        soundPool = null;
        if (pool != null) {
            pool.release();
        }
    }
}
