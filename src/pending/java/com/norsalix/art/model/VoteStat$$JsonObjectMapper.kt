package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonInput
import com.ixvonix.lib.JsonOutput
import com.ixvonix.lib.JsonTokenKind

class `VoteStat$$JsonObjectMapper` : JsonMapper<VoteStat>() {
    override fun parse(jp: JsonInput): VoteStat? {
        val obj = VoteStat()
        // A fresh parser has no current token yet, so advance once onto the first one.
        if (jp.currentToken() == null) {
            jp.nextToken()
        }
        // Any non-object value is skipped whole and yields null instead of throwing.
        if (jp.currentToken() != JsonTokenKind.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonTokenKind.END_OBJECT) {
            val fieldName = jp.currentName()
            jp.nextToken()
            parseField(obj, fieldName, jp)
            // Skips an unknown field's nested object or array so the loop resumes at the next
            // field name.
            jp.skipChildren()
        }
        return obj
    }

    override fun parseField(obj: VoteStat, fieldName: String, jp: JsonInput) {
        when (fieldName) {
            "count" -> obj.count = jp.valueAsInt()
            "type" -> obj.type = jp.valueAsString()
            else -> {
            }
        }
    }

    override fun serialize(obj: VoteStat, g: JsonOutput, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            g.writeStartObject()
        }
        // count is always written, even when 0; type is omitted when null.
        g.writeNumberField(obj.count, "count")
        if (obj.type != null) {
            g.writeStringField("type", obj.type)
        }
        if (writeStartAndEnd) {
            g.writeEndObject()
        }
    }
}
