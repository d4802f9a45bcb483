package com.norsalix.art.model

/**
 * One achievement (honor) of the app, known by its id.
 */
open class Achievement(val achievementId: Int)
