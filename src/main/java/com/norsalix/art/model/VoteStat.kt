/*
 * Holds one vote type name and its count, mapped to the JSON keys type and count.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class VoteStat(
    @field:JsonField(name = ["type"])
    var type: String? = null,
    @field:JsonField(name = ["count"])
    var count: Int = 0
)
