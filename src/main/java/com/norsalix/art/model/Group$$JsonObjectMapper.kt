/*
 * Reads and writes a Group as JSON. parseField() turns the "coloring_list" array into
 * PaintingTaskBrief entries through the shared brief mapper. serialize() writes them back as an
 * array under the same name.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteUtils

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
class `Group$$JsonObjectMapper` : JsonMapper<Group>() {
    override fun parse(jp: JsonParser): Group? {
        val instance = Group()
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

    override fun parseField(instance: Group, fieldName: String?, jp: JsonParser) {
        if ("coloring_list" == fieldName) {
            // Any non-array value, JSON null included, sets the list to null. By contrast, an
            // array with no usable entries gives an empty list.
            if (jp.currentToken == JsonToken.START_ARRAY) {
                val list = ArrayList<PaintingTaskBrief>()
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    // Entries for which the brief mapper returns null are dropped.
                    briefMapper.parse(jp)?.let { list.add(it) }
                }
                instance.coloringList = list
            } else {
                instance.coloringList = null
            }
        }
    }

    override fun serialize(instance: Group, g: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            g.writeStartObject()
        }
        val list = instance.coloringList
        // A null list writes no field, so it parses back as null.
        if (list != null) {
            val it = JsonWriteUtils.startArrayField(g, "coloring_list", list)
            while (it.hasNext()) {
                briefMapper.serialize(it.next(), g, true)
            }
            g.writeEndArray()
        }
        if (writeStartAndEnd) {
            g.writeEndObject()
        }
    }

    companion object {
        /**
         * The mapper is looked up once, on first use of the companion, and shared by every Group
         * mapper.
         */
        private val briefMapper = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
