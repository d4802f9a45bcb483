package com.ixvonix.lib

import kotlin.random.Random

/**
 * Picks one element of a non-empty list with the given random source.
 */
object zy {
    @JvmStatic
    fun <T> v0(list: List<T>, random: Random): T = list[random.nextInt(list.size)]
}
