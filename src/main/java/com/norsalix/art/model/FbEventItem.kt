/*
 * Holds one event entry from the "fb_event_list" JSON array; every property is a mutable string
 * defaulting to empty, so the mapper can build a blank instance and assign fields as it reads
 * them.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Only key is renamed for JSON, to "id"; the rest use their own names.
 */
@JsonObject
data class FbEventItem(@JsonField(name = ["id"])
                       var key: String = "",
                       @JsonField(name = ["title"])
                       var title: String = "",
                       @JsonField(name = ["brief"])
                       var brief: String = "",
                       @JsonField(name = ["description"])
                       var description: String = "",
                       @JsonField(name = ["img"])
                       var img: String = "",
                       @JsonField(name = ["link"])
                       var link: String = "",
                       @JsonField(name = ["button_text"])
                       var button_text: String = "")
