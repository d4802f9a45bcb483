/*
 * Reads and writes VoteStat objects with a Jackson streaming parser and generator for LoganSquare.
 * parse walks one JSON object field by field and hands each value to parseField. serialize writes
 * the two fields back.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonToken

class `VoteStat$$JsonObjectMapper` : JsonMapper<VoteStat>() {
    override fun parse(jp: JsonParser): VoteStat? {
        val obj = VoteStat()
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
            parseField(obj, fieldName, jp)
            // Consumes any nested object or array value, so the loop resumes at the next field
            // name.
            jp.skipChildren()
        }
        return obj
    }

    override fun parseField(obj: VoteStat, fieldName: String, jp: JsonParser) {
        when (fieldName) {
            "count" -> obj.count = jp.valueAsInt
            "type" -> obj.type = jp.valueAsString
            else -> {
            }
        }
    }

    override fun serialize(obj: VoteStat, g: JsonGenerator, writeStartAndEnd: Boolean) {
        // When false, the caller has already opened the enclosing object.
        if (writeStartAndEnd) {
            g.writeStartObject()
        }
        g.writeNumberField("count", obj.count)
        // count is always written; type is left out when null.
        if (obj.type != null) {
            g.writeStringField("type", obj.type)
        }
        if (writeStartAndEnd) {
            g.writeEndObject()
        }
    }
}
