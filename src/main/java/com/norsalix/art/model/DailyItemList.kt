/*
 * Wraps the daily entries read from "daily_list". The dailyList getter returns that same list.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class DailyItemList(
        @JsonField(name = ["daily_list"])
        var dailyItemList: List<DailyItem> = listOf()
){
    val dailyList: List<DailyItem>
        get() = dailyItemList
}
