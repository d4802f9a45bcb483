/*
 * Holds one daily entry as LoganSquare reads and writes it, with the JSON name for each property
 * given by its @JsonField. It also defines integer codes for layout and tag. The defaults let the
 * mapper build an empty instance first and then fill in fields.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class DailyItem(
    @JsonField(name = ["id"])
    var key: String = "",

    @JsonField(name = ["title"])
    var title: String = "",

    @JsonField(name = ["brief"])
    var brief: String = "",

    @JsonField(name = ["description"])
    var description: String = "",

    @JsonField(name = ["date_info"])
    var dateInfo: String = "",

    @JsonField(name = ["layout"])
    var layout: Int = LAYOUT_TYPE_1,

    @JsonField(name = ["tag"])
    var tag: Int = TAG_BONUS,

    @JsonField(name = ["itemTotal"])
    var itemTotal: Int = 0,

    @JsonField(name = ["items"])
    var taskList: List<PaintingTaskBrief> = listOf()
){
    companion object{
        const val LAYOUT_TYPE_1 = 1
        const val LAYOUT_TYPE_2 = 2
        const val LAYOUT_TYPE_3 = 3
        const val LAYOUT_TYPE_4 = 4
        /**
         * 0 is the code for an invalid layout, and TAG_INVALID below uses the same value.
         */
        const val LAYOUT_TYPE_INVALID = 0

        const val TAG_BONUS = 1
        const val TAG_NEW = 2
        const val TAG_VIP = 3
        const val TAG_POPULAR = 4
        const val TAG_INVALID = 0
        /**
         * Maps a tag code to a lowercase label, so getTagName(3) gives "vip". Any other code,
         * including TAG_INVALID (0), gives an empty string.
         */
        fun getTagName(tag: Int): String{
            return when(tag){
                TAG_BONUS -> "bonus"
                TAG_NEW -> "new"
                TAG_VIP -> "vip"
                TAG_POPULAR -> "popular"
                else -> ""
            }
        }
    }
}
