package com.norsalix.art.banner

/** The banner list the server sends for the home screen: its [code] and its banners. */
class BannerInfoList(@JvmField var code: Int = 0) {
    @JvmField
    var banners: List<Any>? = null
}
