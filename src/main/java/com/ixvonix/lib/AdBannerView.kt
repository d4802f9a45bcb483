package com.ixvonix.lib

import android.content.Context
import android.util.AttributeSet
import com.norsalix.art.ad.BannerAdView

/** The banner slot ([BannerAdView]) under the name the painting screen's layout and code use. */
class AdBannerView(context: Context, attrs: AttributeSet?) : BannerAdView(context, attrs)
