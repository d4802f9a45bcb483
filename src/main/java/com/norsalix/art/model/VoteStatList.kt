/*
 * Wraps a list of VoteStat under the JSON key voteStatList, empty by default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject


@JsonObject
data class VoteStatList(
    @field:JsonField(name = ["voteStatList"])
    var voteStatList: List<VoteStat> = emptyList()
)
