package com.ixvonix.lib

import android.app.Activity

/** Ad windows need ads switched on. */
class DefaultAdWindowFeature : AdWindowFeature {
    override fun allows(activity: Activity): Boolean = AdConfig.adEnabled
}
