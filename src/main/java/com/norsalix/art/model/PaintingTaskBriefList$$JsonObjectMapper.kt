/*
 * Reads and writes a page of pictures as an object with one "list" array, handing each element to
 * the PaintingTaskBrief mapper that LoganSquare supplies. Other keys are skipped, and a page with
 * no usable list keeps the empty default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
class `PaintingTaskBriefList$$JsonObjectMapper` : JsonMapper<PaintingTaskBriefList>() {
    override fun parse(jp: JsonParser): PaintingTaskBriefList? {
        val instance = PaintingTaskBriefList()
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

    override fun parseField(instance: PaintingTaskBriefList, fieldName: String?, jp: JsonParser) {
        // A list that is not an array (null) stays empty.
        if ("list" == fieldName && jp.currentToken == JsonToken.START_ARRAY) {
            val list = ArrayList<PaintingTaskBrief>()
            // Each element starts on its own token. The brief mapper returns null for one that is
            // not an object, and that entry is dropped, so [{...}, null, {...}] gives two briefs.
            // A parsed object leaves the parser on its closing brace, ready for the next element.
            while (jp.nextToken() != JsonToken.END_ARRAY) {
                briefMapper.parse(jp)?.let { list.add(it) }
            }
            instance.list = list
        }
    }

    override fun serialize(instance: PaintingTaskBriefList, g: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            g.writeStartObject()
        }
        // The array is always written, and it is empty when there are no briefs.
        g.writeArrayFieldStart("list")
        instance.list.forEach { briefMapper.serialize(it, g, true) }
        g.writeEndArray()
        if (writeStartAndEnd) {
            g.writeEndObject()
        }
    }

    companion object {
        private val briefMapper = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
