/*
 * Converts EasterEventResponse to and from JSON with Jackson's streaming parser and generator,
 * covering only the "event" key. parse walks the object's fields and passes each one to
 * parseField, which hands the value to the shared EasterEventInfo mapper. serialize writes the
 * value back through the same mapper and leaves it out when it is null.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator

class `EasterEventResponse$$JsonObjectMapper` : JsonMapper<EasterEventResponse>() {
    override fun parse(jp: JsonParser): EasterEventResponse? {
        val instance = EasterEventResponse()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        // Calling skipChildren after parseField jumps over any nested value left unread, such as
        // an unknown key's object, so the loop stays on field names.
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: EasterEventResponse, fieldName: String, jp: JsonParser) {
        if ("event".equals(fieldName)) {
            instance.easterEventInfo = easterEventInfoMapper.parse(jp)
        }
    }

    override fun serialize(
        `object`: EasterEventResponse,
        jGen: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // When writeStartAndEnd is false, only the field is written, so a caller can embed it in
        // an object the caller has already opened.
        if (writeStartAndEnd) {
            jGen.writeStartObject()
        }
        if (`object`.easterEventInfo != null) {
            jGen.writeFieldName("event")
            easterEventInfoMapper.serialize(`object`.easterEventInfo, jGen, true)
        }
        if (writeStartAndEnd) {
            jGen.writeEndObject()
        }
    }

    companion object {
        private val easterEventInfoMapper = LoganSquare.mapperFor(EasterEventInfo::class.java)
    }
}
