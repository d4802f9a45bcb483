/*
 * Converts DailyItem objects to and from JSON for LoganSquare, reading Jackson parser tokens and
 * writing through a JsonGenerator. parse makes sure the current token opens an object, then walks
 * each field name, moves to its value and hands it to parseField, which sets the matching
 * property. Entries in the nested "items" array go to the PaintingTaskBrief mapper held in the
 * companion. serialize writes the same JSON names back in a fixed order and adds braces only when
 * writeStartAndEnd is true, so a caller can put the fields inside an object it opened itself.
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
class `DailyItem$$JsonObjectMapper` : JsonMapper<DailyItem>() {
    companion object {
        /**
         * Looked up once when the companion is initialised, then shared by every parse and
         * serialize call for the "items" array.
         */
        private val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): DailyItem? {
        var instance = DailyItem()
        // A parser that has not been advanced has no current token, so it steps onto the first one
        // before checking for an object.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any value other than an object, such as a JSON null or an array, is skipped along with
        // all of its children and yields null instead of a DailyItem.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // This steps over an object or array value that parseField ignored, so unknown keys
            // cannot throw the loop out of step. On a scalar, or on an array that parseField
            // already consumed, it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }


    @Throws(IOException::class)
    override fun parseField(instance: DailyItem, fieldName: String?, jsonParser: JsonParser) {
        // Field names not listed here have no effect and leave the property's default. Note that
        // the JSON "id" sets key.
        when (fieldName) {
            "brief" -> instance.brief = jsonParser.getValueAsString(null)
            "date_info" -> instance.dateInfo = jsonParser.getValueAsString(null)
            "description" -> instance.description = jsonParser.getValueAsString(null)
            "itemTotal" -> instance.itemTotal = jsonParser.valueAsInt
            "id" -> instance.key = jsonParser.getValueAsString(null)
            "layout" -> instance.layout = jsonParser.valueAsInt
            "tag" -> instance.tag = jsonParser.valueAsInt
            "items" -> {
                if(jsonParser.currentToken == JsonToken.START_ARRAY) {
                    val collection1 = ArrayList<PaintingTaskBrief>()
                    // The nested mapper returns with the parser on each element's END_OBJECT, so
                    // nextToken moves to the next element or to the closing bracket.
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        collection1.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jsonParser))
                    }
                    instance.taskList = collection1
                } else {
                    // a value that is not an array leaves an empty list
                    instance.taskList = emptyList()
                }
            }
            "title" -> instance.title = jsonParser.getValueAsString(null)
        }
    }


    @Throws(IOException::class)
    override fun serialize(instance: DailyItem, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (instance.brief != null) {
            jsonGenerator.writeStringField("brief", instance.brief)
        }
        if (instance.dateInfo != null) {
            jsonGenerator.writeStringField("date_info", instance.dateInfo)
        }
        if (instance.description != null) {
            jsonGenerator.writeStringField("description", instance.description)
        }
        // Number fields are written every time, even when they are 0, while string fields are
        // written only when non-null.
        jsonGenerator.writeNumberField("itemTotal", instance.itemTotal)
        if (instance.key != null) {
            jsonGenerator.writeStringField("id", instance.key)
        }
        jsonGenerator.writeNumberField("layout", instance.layout)
        jsonGenerator.writeNumberField("tag", instance.tag)
        if (instance.taskList != null) {
            // The returned iterator drives the loop below, and writeEndArray after the loop closes
            // the array.
            val iterator1 = JsonWriteUtils.startArrayField(jsonGenerator, "items", instance.taskList)
            while (iterator1.hasNext()) {
                val obj1 = iterator1.next() as PaintingTaskBrief?
                if (obj1 != null) {
                    // Passing true makes the nested mapper write its own braces, so each brief
                    // becomes a separate object in the array.
                    COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(obj1, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (instance.title != null) {
            jsonGenerator.writeStringField("title", instance.title)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
