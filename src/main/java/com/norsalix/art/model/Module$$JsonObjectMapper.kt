/*
 * Reads and writes a Module as JSON. parseField() copies id, title, module_type and module_image,
 * and turns the "items" array into PaintingTaskBrief entries through the shared brief mapper.
 * serialize() writes them back under the same names.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteUtils

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
class `Module$$JsonObjectMapper` : JsonMapper<Module>() {
    override fun parse(jp: JsonParser): Module? {
        val instance = Module()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: Module, fieldName: String?, jp: JsonParser) {
        // A JSON null gives "" for id and title, 0 for module_type and null for module_image.
        // parse() skips fields not named here.
        when (fieldName) {
            "id" -> instance.id = jp.getValueAsString("")
            "title" -> instance.title = jp.getValueAsString("")
            "module_type" -> instance.moduleType = jp.valueAsInt
            "module_image" -> instance.moduleImage = jp.getValueAsString(null)
            "items" -> {
                // Any value other than an array, JSON null included, gives an empty list, so
                // taskList stays non-null, unlike Group's coloringList.
                val list = ArrayList<PaintingTaskBrief>()
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        // Entries for which the brief mapper returns null are dropped.
                        briefMapper.parse(jp)?.let { list.add(it) }
                    }
                }
                instance.taskList = list
            }
        }
    }

    override fun serialize(instance: Module, g: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            g.writeStartObject()
        }
        // id, title, module_type and items are always written, while module_image is written only
        // when it is set.
        g.writeStringField("id", instance.id)
        g.writeStringField("title", instance.title)
        g.writeNumberField("module_type", instance.moduleType)
        instance.moduleImage?.let { g.writeStringField("module_image", it) }
        val it = JsonWriteUtils.startArrayField(g, "items", instance.taskList)
        while (it.hasNext()) {
            briefMapper.serialize(it.next(), g, true)
        }
        g.writeEndArray()
        if (writeStartAndEnd) {
            g.writeEndObject()
        }
    }

    companion object {
        private val briefMapper = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
