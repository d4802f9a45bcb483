/*
 * Holds the optional event info read from a response's "event" JSON key.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class EasterEventResponse(
    @JsonField(name = ["event"])
    var easterEventInfo: EasterEventInfo? = null,
)
