package com.norsalix.art.model

/**
 * Progress of the constellations event: painting collects stars, and stars redeem the twelve
 * [Constellation]s. The progress is read from the app's preferences on each access.
 */
class ConstellationInfo private constructor() {
    /** What the user has done in the event; kept in the app's preferences. */
    class SaveInfo(
        var starCount: Int = 0,
        var redeemedList: MutableList<Int> = ArrayList(),
    )

    private val saveInfo: SaveInfo = EventSaveStore.load(SAVED_KEY, SaveInfo::class.java) { SaveInfo() }

    val starCount: Int
        get() = saveInfo.starCount

    fun hasEnoughStar(count: Int): Boolean = saveInfo.starCount >= count

    /** True once every constellation has been redeemed. */
    fun isAllRedeemed(): Boolean =
        Constellation.values().all { saveInfo.redeemedList.contains(it.ordinal) }

    companion object {
        const val SAVED_KEY = "constellation_event"

        /** The event's current progress. */
        val constellationInfo: ConstellationInfo
            get() = ConstellationInfo()
    }
}
