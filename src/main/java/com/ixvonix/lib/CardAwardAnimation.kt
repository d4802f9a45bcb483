package com.ixvonix.lib

import android.view.View
import android.widget.TextView

/**
 * The card-event gift opening: the award grows in the middle of the screen with its count, spins,
 * then shrinks into the card-award button, which shows from then on. It does not start while
 * [isSuppressed] (the double-hints opening plays).
 */
class CardAwardAnimation {
    /** Told when the opening has ended and the card-award button shows. */
    interface Callback {
        fun onCardAwardAnimationEnd()
    }

    @JvmField
    var giftView: View? = null

    lateinit var container: View

    @JvmField
    var cardAwardLayout: View? = null

    @JvmField
    var lightView: View? = null

    @JvmField
    var backgroundView: View? = null

    lateinit var countText: TextView

    lateinit var countTipText: TextView

    @JvmField
    var callback: Callback? = null

    @JvmField
    var isSuppressed: Boolean = false
}
