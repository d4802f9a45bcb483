package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The "event" object of the Easter event response. No caller reads a field of it yet, so it
 * keeps none: parsing accepts any object, serializing writes an empty one.
 */
@JsonObject
class EasterEventInfo
