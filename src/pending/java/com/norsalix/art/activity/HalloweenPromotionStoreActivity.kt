package com.norsalix.art.activity

/** The promotion store under its Halloween entry: the same screen as the Christmas store. */
class HalloweenPromotionStoreActivity : ChristmasPromotionStoreActivity()
