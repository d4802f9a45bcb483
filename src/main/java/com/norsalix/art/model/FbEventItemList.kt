/*
 * Wraps the list of event entries read from the "fb_event_list" key; getFbEventList returns that
 * same list instance.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class FbEventItemList(
    @JsonField(name = ["fb_event_list"])
    var fbEventItemList: List<FbEventItem> = listOf()
) {
    fun getFbEventList(): List<FbEventItem> {
        return fbEventItemList
    }
}
