/*
 * Adds count × price coupons to the stored unlock-coupon total in the card-template-events
 * preference store, then completes the signal.
 */
package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.PaintingApplication

object UnlockCouponSaver {
    suspend fun save(count: Int, price: Int, signal: CompletionSignal) {
        val readContext: Context = (ContextHolder.contextRef?.get() as Context?)
            ?: AppContexts.current()
            ?: PaintingApplication.appContext!!
        val data = PrefDataStores.get(readContext, DataStoreName.CARD_TEMPLATE_EVENTS).data
        val existingCoupon = (FlowUtils.first(PrefValueFlow(data, "prefCardEventUnlockCoupon", null, 7)) as Number).toInt()

        val writeContext: Context = (ContextHolder.contextRef?.get() as Context?)
            ?: AppContexts.current()
            ?: PaintingApplication.appContext!!
        // E.g. 3 units at price 50 with 20 stored gives 170; the read and the write each resolve
        // their context separately.
        val newTotalCoupons = count * price + existingCoupon
        PrefDataStores.save(writeContext, DataStoreName.CARD_TEMPLATE_EVENTS, "prefCardEventUnlockCoupon", newTotalCoupons)
        ContextUtil.complete(signal, null)
    }
}
