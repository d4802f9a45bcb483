package com.norsalix.art.activity

import com.norsalix.art.utils.FirebaseRemoteConfigManager

/** The store's discount test runs while remote config turns the IAP UI test on. */
val isDiscountTestEnabled: Boolean
    get() = FirebaseRemoteConfigManager.getInstance().isIapUiTestEnable()
