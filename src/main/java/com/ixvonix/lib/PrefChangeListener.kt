/*
 * Keeps the painting screen's music in step with the prefPlayPaintingMusic flag while this
 * listener is registered.
 */
package com.ixvonix.lib

import android.content.SharedPreferences
import com.norsalix.art.activity.PaintingTaskActivity

/** Preference changes the painting screen follows (kind 1): music switched on or off. */
class PrefChangeListener(private val activity: PaintingTaskActivity, private val kind: Int) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        if (kind != 1 || key != "prefPlayPaintingMusic") return
        val player = activity.musicPlayer ?: return
        // A missing value counts as on; music plays only while the activity reports itself
        // resumed, and otherwise any change pauses it.
        if (prefs.getBoolean(key, true) && activity.isResumedState) player.play() else player.pause()
    }
}
