/*
 * Reads and writes HalloweenTask as a JSON object with keys enable, start_time and end_time, using
 * Jackson's streaming parser and generator through LoganSquare's JsonMapper. parse walks the
 * object's fields and hands each value to parseField, and serialize writes the three fields,
 * optionally wrapped in object braces.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `HalloweenTask$$JsonObjectMapper` : JsonMapper<HalloweenTask>() {
    override fun parse(jp: JsonParser): HalloweenTask? {
        val instance = HalloweenTask()
        // parse may be given a parser that has not been advanced yet, so it moves onto the first
        // token before checking it.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Any value other than an object is skipped in full and gives null, not a default task.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.getCurrentName()
            // Moves from the field name to its value before parseField reads it. The skipChildren
            // call after it steps over an array or object value that was not read, so the next
            // nextToken lands on the next field name.
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    /**
     * Unknown field names are ignored, so those fields keep the defaults from HalloweenTask().
     */
    override fun parseField(instance: HalloweenTask, fieldName: String?, jp: JsonParser) {
        if ("enable" == fieldName) {
            instance.enable = jp.getValueAsBoolean()
        }
        else if ("end_time" == fieldName) {
            instance.endTime = jp.getValueAsString()
        }
        else if ("start_time" == fieldName) {
            instance.startTime = jp.getValueAsString()
        }
    }

    override fun serialize(
        `object`: HalloweenTask,
        jgen: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // With writeStartAndEnd false, only the fields are written, into an object the caller has
        // already opened.
        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }
        jgen.writeBooleanField("enable", `object`.enable)
        `object`.endTime?.let { jgen.writeStringField("end_time", it) }
        `object`.startTime?.let { jgen.writeStringField("start_time", it) }
        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }
}
