/*
 * Holds groups parsed from the "group_list" key, while title and claimedRewardSet carry no JSON
 * annotation.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ModuleEvent(
    @JsonField(name = ["group_list"])
    var groupList: List<Group> = listOf()
) {
    var title = ""
    var claimedRewardSet = setOf<Int>()


    /**
     * Returns the first group whose coloringList has an item with taskId, or null; groups with
     * null lists are skipped.
     */
    fun getGroupOfTask(taskId: String): Group? {
        groupList.forEach { group ->
            group.coloringList?.forEach {
                if (it.id == taskId) {
                    return group
                }
            }
        }
        return null
    }
}
