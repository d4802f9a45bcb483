package com.ixvonix.lib

import android.view.View
import android.widget.ImageView
import com.norsalix.art.view.DoubleHintsOpenGiftView

/**
 * The double-hints gift opening: the gift grows in the middle of the screen, opens and pulses, then
 * shrinks into the double-hints button, which shows from then on.
 */
class DoubleHintsAnimation {
    /** Told when the opening has ended and the double-hints button shows. */
    interface Callback {
        fun onDoubleHintsAnimationEnd()
    }

    @JvmField
    var isGiftOpened: Boolean = false

    @JvmField
    var isAnimating: Boolean = false

    @JvmField
    var hintTipsView: ImageView? = null

    @JvmField
    var giftView: View? = null

    lateinit var container: View

    @JvmField
    var doubleHintsLayout: View? = null

    @JvmField
    var openGiftView: DoubleHintsOpenGiftView? = null

    @JvmField
    var lightView: View? = null

    @JvmField
    var callback: Callback? = null
}
