package com.norsalix.art.activity.fragment

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.coloring.games.coloring.book.paint.by.numbers.R
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Receives whether the Halloween pictures may be played after they were unlocked, and tells the
 * player once (per install) that they are open.
 */
class HalloweenUnlockObserver(private val activity: FragmentActivity) : SingleObserver<Boolean> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(allowed: Boolean) {
        if (!allowed || activity.isFinishing || activity.isDestroyed) return
        val prefs = activity.getSharedPreferences("misc_prefs", FragmentActivity.MODE_PRIVATE)
        if (prefs.getBoolean(PREF_SHOWN, false)) return
        prefs.edit().putBoolean(PREF_SHOWN, true).apply()
        Toast.makeText(activity, R.string.halloween_pics_unlocked, Toast.LENGTH_SHORT).show()
    }

    override fun onError(e: Throwable) {
        Log.w("PaintingTaskListFragment", "Halloween unlock check failed", e)
    }

    companion object {
        const val PREF_SHOWN = "prefHalloweenUnlockShown"
    }
}
