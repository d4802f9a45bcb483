package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.CallableSingle
import com.ixvonix.lib.IsAllowPlayHalloweenPaint
import com.ixvonix.lib.MainScheduler
import com.ixvonix.lib.ObserveOnSingle
import com.ixvonix.lib.SchedulerProvider

class HalloweenUnlockHandler(private val activity: FragmentActivity, private val fragment: PaintingTaskListFragment) : (Boolean) -> Unit {
    override fun invoke(isUnlockHalloween: Boolean) {
        // The check runs on the background scheduler and its result is observed on the main
        // thread.
        if (isUnlockHalloween) {
            val source = CallableSingle(IsAllowPlayHalloweenPaint(fragment)).subscribeOn(SchedulerProvider.background)
            ObserveOnSingle(source, MainScheduler.get()).subscribe(HalloweenUnlockObserver(activity))
        }
        // The flag is set and the whole list redrawn for both true and false.
        fragment.mPaintingTaskAdapter.unlockHalloween = isUnlockHalloween
        fragment.mPaintingTaskAdapter.notifyDataSetChanged()
    }
}
