/*
 * Applies the Halloween unlock state to the task list adapter.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.IsAllowPlayHalloweenPaint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HalloweenUnlockHandler(private val activity: FragmentActivity, private val fragment: PaintingTaskListFragment) : (Boolean) -> Unit {
    override fun invoke(isUnlockHalloween: Boolean) {
        if (isUnlockHalloween) {
            // When unlocked, IsAllowPlayHalloweenPaint runs on the IO scheduler and
            // HalloweenUnlockObserver gets its result on the main thread.
            val source = Single.fromCallable(IsAllowPlayHalloweenPaint(fragment)).subscribeOn(Schedulers.io())
            source.observeOn(AndroidSchedulers.mainThread()).subscribe(HalloweenUnlockObserver(activity))
        }
        // The flag is set for both values and every item is rebound, so locking also refreshes the
        // list.
        fragment.mPaintingTaskAdapter.unlockHalloween = isUnlockHalloween
        fragment.mPaintingTaskAdapter.notifyDataSetChanged()
    }
}
