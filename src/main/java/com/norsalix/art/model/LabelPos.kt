/*
 * Immutable label position and radius, each defaulting to zero.
 */
package com.norsalix.art.model

data class LabelPos(
    val x: Int = 0,
    val y: Int = 0,
    val radius: Int = 0
)
