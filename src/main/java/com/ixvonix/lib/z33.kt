package com.ixvonix.lib

import kotlin.random.Random

/**
 * The default random source.
 */
object z33 {
    @JvmField
    val n: Random = Random.Default
}
