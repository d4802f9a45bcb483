/*
 * Holds the leaderboard's ranking items; the list stays empty when the field is missing.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class RankingList(
  @JsonField(name = ["leaderboard"])
  var rankingList: List<RankingItem> = emptyList()
)
