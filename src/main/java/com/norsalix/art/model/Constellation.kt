package com.norsalix.art.model

/**
 * The twelve signs of the constellations event, in zodiac order; a sign's ordinal is its slot on
 * the event screen and its name is its label.
 */
enum class Constellation {
    Aries,
    Taurus,
    Gemini,
    Cancer,
    Leo,
    Virgo,
    Libra,
    Scorpio,
    Sagittarius,
    Capricorn,
    Aquarius,
    Pisces
}
