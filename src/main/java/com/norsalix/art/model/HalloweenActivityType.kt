package com.norsalix.art.model

/**
 * The three parts of the Halloween event, each with its own date window.
 */
enum class HalloweenActivityType {
    IAP,
    ColorTask,
    ColorJourney,
}
