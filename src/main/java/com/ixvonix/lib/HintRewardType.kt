package com.ixvonix.lib

/** What a hint ad on the painting screen rewards; the order is the analytics placement order. */
enum class HintRewardType {
    /** One hint ("Hint"). */
    HINT,
    /** The double-hints gift ("DoubleHint"). */
    DOUBLE_HINT,
    /** The reward break ("AdsBreak"). */
    ADS_BREAK,
    /** The card event's props reward. */
    CARD_EVENT_PROPS
}
