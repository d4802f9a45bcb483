package com.ixvonix.lib

/** Hint reward amounts of the painting screen. */
object HintConstants {
    /** Hints granted for one rewarded video watched from the store (the single-hint reward). */
    const val REWARD_HINT_COUNT = 1
}
