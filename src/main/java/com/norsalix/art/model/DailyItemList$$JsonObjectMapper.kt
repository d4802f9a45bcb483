/*
 * Converts DailyItemList to and from JSON for LoganSquare, where the only recognised key is
 * "daily_list", an array of DailyItem objects. parse confirms the current token opens an object
 * and then passes each key to parseField. Each array element goes to the DailyItem mapper held in
 * the companion, so that mapper reads every nested field. serialize writes the array back with
 * braces around each element, and adds the outer braces only when writeStartAndEnd is true.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteUtils
import java.io.IOException

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
class `DailyItemList$$JsonObjectMapper` : JsonMapper<DailyItemList>() {
    companion object {
        /**
         * Resolved once and reused for every element, both when parsing and when serializing.
         */
        private val COM_PIXEL_ART_MODEL_DAILYITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(DailyItem::class.java)
    }

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): DailyItemList? {
        var instance = DailyItemList()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips the value of any key other than "daily_list", for example an object under an
            // unknown key, so the loop resumes at the next field name.
            jsonParser.skipChildren()
        }
        return instance
    }


    @Throws(IOException::class)
    override fun parseField(instance: DailyItemList, fieldName: String?, jsonParser: JsonParser) {
        when (fieldName) {
            "daily_list" -> {
                if(jsonParser.currentToken == JsonToken.START_ARRAY) {
                    val collection1 = ArrayList<DailyItem>()
                    // The DailyItem mapper leaves the parser on each element's END_OBJECT, so
                    // nextToken advances to the next element or to END_ARRAY, which ends the loop.
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        collection1.add(COM_PIXEL_ART_MODEL_DAILYITEM__JSONOBJECTMAPPER.parse(jsonParser))
                    }
                    instance.dailyItemList = collection1
                } else {
                    // a value that is not an array leaves an empty list
                    instance.dailyItemList = emptyList()
                }
            }
        }
    }


    @Throws(IOException::class)
    override fun serialize(instance: DailyItemList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (instance.dailyItemList != null) {
            val iterator1 = JsonWriteUtils.startArrayField(jsonGenerator, "daily_list", instance.dailyItemList)
            while (iterator1.hasNext()) {
                val obj1 = iterator1.next() as DailyItem?
                if (obj1 != null) {
                    // Passing true wraps each DailyItem in its own braces inside the "daily_list"
                    // array.
                    COM_PIXEL_ART_MODEL_DAILYITEM__JSONOBJECTMAPPER.serialize(obj1, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
