/*
 * Holds three optional ActivityDuration values that Gson reads from snake_case keys; any absent
 * key leaves its field null.
 */
package com.norsalix.art.model

import com.google.gson.annotations.SerializedName as JsonKey

data class VotingActivityDuration(

    @field:JsonKey("activity_time")
    var activityTime: ActivityDuration? = null,
    @field:JsonKey("vote_time")
    var voteTime: ActivityDuration? = null,
    @field:JsonKey("theme_time")
    var themeTime: ActivityDuration? = null
)
