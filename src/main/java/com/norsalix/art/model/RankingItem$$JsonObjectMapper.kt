/*
 * Converts RankingItem objects to and from JSON using a Jackson streaming parser and generator,
 * following LoganSquare's mapper contract. parse first makes sure the parser sits on an object
 * start. It then reads each field name, moves to that field's value token and hands it to
 * parseField. parseField copies the fields it recognises into a fresh instance and ignores all
 * others. serialize writes each non-null property under its JSON name; for example, property
 * banner is written as "bannerImg".
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `RankingItem$$JsonObjectMapper` : JsonMapper<RankingItem>() {

  override fun parse(jsonParser: JsonParser): RankingItem? {
    val instance = RankingItem()
    // A freshly created parser has no current token yet, so it is advanced once to reach the first
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken()
    }
    // A value that is not an object, such as JSON null or an array, is skipped entirely and gives
    // null instead of an empty item.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren()
      return null
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      val fieldName = jsonParser.getCurrentName()
      jsonParser.nextToken()
      parseField(instance, fieldName, jsonParser)
      // skipChildren moves past any object or array value that parseField left unread, so the next
      // nextToken lands on a field name or END_OBJECT. For scalar values it does nothing.
      jsonParser.skipChildren()
    }
    return instance
  }

  override fun parseField(instance: RankingItem, fieldName: String?, jsonParser: JsonParser) {
    if ("bannerImg" == fieldName) {
      instance.banner = jsonParser.getValueAsString()
    } else if ("comment" == fieldName) {
      instance.comment = jsonParser.getValueAsString()
    } else if ("day" == fieldName) {
      instance.day = jsonParser.getValueAsString()
    } else if ("frequency" == fieldName) {
      // A JSON null gives a null Int, not the 0 that getValueAsInt would return for it.
      instance.frequency =
        if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) jsonParser.getValueAsInt() else null
    } else if ("key" == fieldName) {
      instance.key = jsonParser.getValueAsString()
    } else if ("logic" == fieldName) {
      instance.logic =
        if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) jsonParser.getValueAsInt() else null
    } else if ("name" == fieldName) {
      instance.name = jsonParser.getValueAsString()
    } else if ("time" == fieldName) {
      instance.time = jsonParser.getValueAsString()
    } else if ("week" == fieldName) {
      instance.week = jsonParser.getValueAsString()
    }
  }

  override fun serialize(
    `object`: RankingItem,
    jsonGenerator: JsonGenerator,
    writeStartAndEnd: Boolean
  ) {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject()
    }
    // Null properties are left out rather than written as JSON null, so a round trip still leaves
    // them null.
    if (`object`.banner != null) {
      jsonGenerator.writeStringField("bannerImg", `object`.banner)
    }
    if (`object`.comment != null) {
      jsonGenerator.writeStringField("comment", `object`.comment)
    }
    if (`object`.day != null) {
      jsonGenerator.writeStringField("day", `object`.day)
    }
    if (`object`.frequency != null) {
      jsonGenerator.writeNumberField("frequency", `object`.frequency!!)
    }
    if (`object`.key != null) {
      jsonGenerator.writeStringField("key", `object`.key)
    }
    if (`object`.logic != null) {
      jsonGenerator.writeNumberField("logic", `object`.logic!!)
    }
    if (`object`.name != null) {
      jsonGenerator.writeStringField("name", `object`.name)
    }
    if (`object`.time != null) {
      jsonGenerator.writeStringField("time", `object`.time)
    }
    if (`object`.week != null) {
      jsonGenerator.writeStringField("week", `object`.week)
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject()
    }
  }
}
