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
        /** Ordinals of the constellations whose picture is painted to the end. */
        var finishedList: MutableList<Int> = ArrayList(),
        /** The event's start and end (epoch ms); 0 while the event's dates are not known. */
        var startTime: Long = 0L,
        var endTime: Long = 0L,
    )

    private val saveInfo: SaveInfo = EventSaveStore.load(SAVED_KEY, SaveInfo::class.java) { SaveInfo() }

    val starCount: Int
        get() = saveInfo.starCount

    fun hasEnoughStar(count: Int): Boolean = saveInfo.starCount >= count

    /** True once every constellation has been redeemed. */
    fun isAllRedeemed(): Boolean =
        Constellation.values().all { saveInfo.redeemedList.contains(it.ordinal) }

    /**
     * Spends [cost] stars on the first constellation not yet redeemed (zodiac order) and saves the
     * progress; null, with nothing spent, when stars are short or every one is redeemed.
     */
    fun redeem(cost: Int): Constellation? {
        if (!hasEnoughStar(cost)) return null
        val next = Constellation.values().firstOrNull { !saveInfo.redeemedList.contains(it.ordinal) } ?: return null
        saveInfo.starCount -= cost
        saveInfo.redeemedList.add(next.ordinal)
        EventSaveStore.save(SAVED_KEY, saveInfo)
        return next
    }

    /** True once the picture of every constellation has been painted. */
    fun isAllFinished(): Boolean =
        Constellation.values().all { saveInfo.finishedList.contains(it.ordinal) }

    /** True while the current time lies within the event's start and end. */
    fun isInInterval(): Boolean =
        System.currentTimeMillis() in saveInfo.startTime..saveInfo.endTime

    companion object {
        const val SAVED_KEY = "constellation_event"

        /** The event's current progress. */
        val constellationInfo: ConstellationInfo
            get() = ConstellationInfo()
    }
}
