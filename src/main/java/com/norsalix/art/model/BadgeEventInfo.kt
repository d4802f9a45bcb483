package com.norsalix.art.model

/**
 * A badge event as the server describes it.
 */
class BadgeEventInfo {
    /** URL of the border drawn around the event's task previews. */
    var badgeImgBorder: String? = null
}
