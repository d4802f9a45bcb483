/*
 * Reads and writes RankingList JSON, whose only field, "leaderboard", holds an array of ranking
 * items. The work on each element is passed to the RankingItem mapper, which is fetched once from
 * LoganSquare and shared through the companion. parse walks the enclosing object the same way the
 * item mapper does.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.ixvonix.lib.JsonWriteUtils
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `RankingList$$JsonObjectMapper` : JsonMapper<RankingList>() {

  private companion object {

    val rankingItemMapper: JsonMapper<RankingItem> = LoganSquare.mapperFor(RankingItem::class.java)
  }

  override fun parse(jsonParser: JsonParser): RankingList? {
    val instance = RankingList()
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken()
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren()
      return null
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      val fieldName = jsonParser.getCurrentName()
      jsonParser.nextToken()
      parseField(instance, fieldName, jsonParser)
      jsonParser.skipChildren()
    }
    return instance
  }

  override fun parseField(instance: RankingList, fieldName: String?, jsonParser: JsonParser) {
    if ("leaderboard" == fieldName) {
      // A value that is not an array, including JSON null, sets an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        val list = ArrayList<RankingItem>()
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The item mapper reads each element up to its END_OBJECT, so the next nextToken reaches
          // either the following element or END_ARRAY.
          list.add(rankingItemMapper.parse(jsonParser))
        }
        instance.rankingList = list
      } else {
        instance.rankingList = emptyList()
      }
    }
  }

  override fun serialize(
    `object`: RankingList,
    jsonGenerator: JsonGenerator,
    writeStartAndEnd: Boolean
  ) {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject()
    }
    val rankingList = `object`.rankingList
    if (rankingList != null) {
      // Items are walked through the iterator this returns, and null entries are skipped.
      val list = JsonWriteUtils.startArrayField(jsonGenerator, "leaderboard", rankingList)
      while (list.hasNext()) {
        val rankingItem = list.next() as RankingItem?
        if (rankingItem != null) {
          // true makes each item open and close its own JSON object inside the array.
          rankingItemMapper.serialize(rankingItem, jsonGenerator, true)
        }
      }
      jsonGenerator.writeEndArray()
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject()
    }
  }
}
