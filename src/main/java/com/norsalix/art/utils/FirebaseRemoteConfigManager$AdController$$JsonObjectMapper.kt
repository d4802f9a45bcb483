/*
 * Converts AdController objects to and from JSON objects keyed freq, repeat and
 * show_at_first_time, using Jackson's streaming parser and generator. parse walks each field and
 * hands its value to parseField, which sets the matching property; serialize writes all three
 * fields.
 */
package com.norsalix.art.utils

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `FirebaseRemoteConfigManager$AdController$$JsonObjectMapper` : JsonMapper<FirebaseRemoteConfigManager.AdController>() {
  @Throws(java.io.IOException::class)
  override fun parse(`is`: JsonParser): FirebaseRemoteConfigManager.AdController? {
    val instance: FirebaseRemoteConfigManager.AdController = FirebaseRemoteConfigManager.AdController()
    // A parser not yet advanced is stepped once, so the start-object check sees real input.
    if (`is`.getCurrentToken() == null) {
      `is`.nextToken()
    }
    // Input that is not an object, such as an array, is skipped whole and yields null.
    return if (`is`.getCurrentToken() != JsonToken.START_OBJECT) {
      `is`.skipChildren()
      null
    } else {
      while (`is`.nextToken() != JsonToken.END_OBJECT) {
        val fieldName: String = `is`.getCurrentName()
        // Moves from the field name to its value before parseField reads it.
        `is`.nextToken()
        parseField(instance, fieldName, `is`)
        // Skips any object or array value left unread, so the loop resumes at the next field name.
        `is`.skipChildren()
      }
      instance
    }
  }

  @Throws(java.io.IOException::class)
  override fun parseField(instance: FirebaseRemoteConfigManager.AdController, fieldName: String, `is`: JsonParser) {
    // Unknown keys are ignored, and their properties keep the defaults from the constructor.
    if ("freq"  == fieldName) {
      instance.freq = `is`.getValueAsLong()
    } else if ("repeat"  == fieldName) {
      instance.repeat = `is`.getValueAsBoolean()
    } else if ("show_at_first_time"  == fieldName) {
      instance.showAtFirstTime = `is`.getValueAsBoolean()
    }
  }

  @Throws(java.io.IOException::class)
  override fun serialize(`object`: FirebaseRemoteConfigManager.AdController, generator: JsonGenerator, writeStartAndEndObject: Boolean) {
    // Passing false lets a caller write these fields inside an object it opened itself.
    if (writeStartAndEndObject) {
      generator.writeStartObject()
    }
    generator.writeNumberField("freq", `object`.freq)
    generator.writeBooleanField("repeat", `object`.repeat)
    generator.writeBooleanField("show_at_first_time", `object`.showAtFirstTime)
    if (writeStartAndEndObject) {
      generator.writeEndObject()
    }
  }
}
