package com.ixvonix.lib

import android.content.Context
import android.util.AttributeSet
import com.norsalix.art.ad.SaveFinishNativeAdView

/**
 * The finish screen's native ad slot under the name that screen's layout and code use: the
 * save-finish native ad ([SaveFinishNativeAdView], a banner slot).
 */
class AdBannerView(context: Context, attrs: AttributeSet?) : SaveFinishNativeAdView(context, attrs)
