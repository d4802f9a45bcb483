/*
 * Maps EasterEventInfo, which has no fields. parse only checks that the root is an object and
 * steps over its contents, and serialize writes an empty object.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
class `EasterEventInfo$$JsonObjectMapper` : JsonMapper<EasterEventInfo>() {
    override fun parse(jp: JsonParser): EasterEventInfo? {
        val instance = EasterEventInfo()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // A root that is not an object, such as an array or null, is skipped and gives null rather
        // than an instance.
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

    /**
     * Ignores every field. The skipChildren call in parse then passes over any nested value, so
     * {"a":{"b":1}} parses to a plain instance.
     */
    override fun parseField(instance: EasterEventInfo, fieldName: String?, jp: JsonParser) {
    }

    override fun serialize(instance: EasterEventInfo, g: JsonGenerator, writeStartAndEnd: Boolean) {
        // When writeStartAndEnd is false nothing is written at all, because there are no fields to
        // emit.
        if (writeStartAndEnd) {
            g.writeStartObject()
            g.writeEndObject()
        }
    }
}
