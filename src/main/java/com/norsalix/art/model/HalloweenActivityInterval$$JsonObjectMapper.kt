/*
 * Maps HalloweenActivityInterval to and from JSON under three keys, color_journey, color_task and
 * iap, each holding a HalloweenTask. parse reads the object field by field, and parseField routes
 * each known key to the one shared HalloweenTask mapper, so a missing key keeps its constructor
 * default. serialize writes each non-null task under the same key names and can wrap them in the
 * object's own braces.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator

class `HalloweenActivityInterval$$JsonObjectMapper` :
    JsonMapper<HalloweenActivityInterval>() {
    override fun parse(jp: JsonParser): HalloweenActivityInterval? {
        val instance = HalloweenActivityInterval()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // A value that is not an object, such as an array or a scalar, is skipped whole and gives
        // null rather than a partly filled instance.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(
        instance: HalloweenActivityInterval,
        fieldName: String,
        jp: JsonParser
    ) {
        // Keys must match exactly, including case; any other key is ignored here and skipped later
        // by parse.
        if ("color_journey".equals(fieldName)) {
            instance.colorJourney = halloweenTaskMapper.parse(jp)
        } else if ("color_task".equals(fieldName)) {
            instance.colorTask = halloweenTaskMapper.parse(jp)
        } else if ("iap".equals(fieldName)) {
            instance.iap = halloweenTaskMapper.parse(jp)
        }
    }

    override fun serialize(
        `object`: HalloweenActivityInterval,
        jGen: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // When writeStartAndEnd is false, the caller must already have opened the enclosing
        // object, and only the fields are emitted.
        if (writeStartAndEnd) {
            jGen.writeStartObject()
        }
        if (`object`.colorJourney != null) {
            jGen.writeFieldName("color_journey")
            halloweenTaskMapper.serialize(`object`.colorJourney, jGen, true)
        }
        if (`object`.colorTask != null) {
            jGen.writeFieldName("color_task")
            halloweenTaskMapper.serialize(`object`.colorTask, jGen, true)
        }
        if (`object`.iap != null) {
            jGen.writeFieldName("iap")
            halloweenTaskMapper.serialize(`object`.iap, jGen, true)
        }
        if (writeStartAndEnd) {
            jGen.writeEndObject()
        }
    }

    companion object {
        private val halloweenTaskMapper = LoganSquare.mapperFor(HalloweenTask::class.java)
    }
}
