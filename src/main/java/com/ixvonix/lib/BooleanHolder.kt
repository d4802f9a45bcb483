package com.ixvonix.lib

/**
 * A flag shared between an ad's callbacks: set when the reward is earned, read when the ad closes.
 */
class BooleanHolder(@JvmField var value: Boolean = false)
