/*
 * Reads and writes an EventItem as JSON with the streaming parser and generator. parse() walks one
 * object and collects each known field into locals. It keeps the scalar entries of "resource" as
 * text, hands "resList" to the PaintingTaskBrief mapper, and builds the item once the object
 * closes. serialize() writes the same names back but leaves out nulls and empty collections, so
 * parsing its output gives the same values.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix. EventItem's
// properties are read-only, so parse() gathers the values first and builds the item at the end.
class `EventItem$$JsonObjectMapper` : JsonMapper<EventItem>() {
    override fun parse(jp: JsonParser): EventItem? {
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Any value other than an object, such as JSON null or 5 inside a list, is skipped whole
        // and gives null.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        // These are the values for fields absent from the JSON: an item with no "id" or "type"
        // gets "" and 0.
        var id = ""
        var type = 0
        var name: String? = null
        var banner: String? = null
        var brief: String? = null
        var startAt: Long? = null
        var endAt: Long? = null
        var resList: List<PaintingTaskBrief>? = null
        val resource = LinkedHashMap<String, String>()
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            // This is checked before the when so that startAt, endAt and resList can tell JSON
            // null apart from a value, because valueAsLong would turn null into 0.
            val isNull = jp.currentToken == JsonToken.VALUE_NULL
            when (fieldName) {
                "id" -> id = jp.getValueAsString("")
                "type" -> type = jp.valueAsInt
                "name" -> name = jp.getValueAsString(null)
                "banner" -> banner = jp.getValueAsString(null)
                "brief" -> brief = jp.getValueAsString(null)
                "startAt" -> startAt = if (isNull) null else jp.valueAsLong
                "endAt" -> endAt = if (isNull) null else jp.valueAsLong
                "resList" -> resList = if (isNull) null else LoganSquare.mapperFor(PaintingTaskBrief::class.java).parseList(jp)
                "resource" -> if (jp.currentToken == JsonToken.START_OBJECT) {
                    while (jp.nextToken() != JsonToken.END_OBJECT) {
                        val key = jp.currentName
                        jp.nextToken()
                        // Only non-null scalars are kept, as text. For example,
                        // {"imgTitle":"a.png","lotteryPropsNum":3,"x":null} maps imgTitle to
                        // "a.png" and lotteryPropsNum to "3", and drops x.
                        if (jp.currentToken.isScalarValue && jp.currentToken != JsonToken.VALUE_NULL) {
                            resource[key] = jp.valueAsString
                        }
                        jp.skipChildren()
                    }
                }
            }
            // This skips the value of an unknown object or array field. It does nothing after a
            // scalar or after an object or array already read to its end.
            jp.skipChildren()
        }
        return EventItem(id, type, name, banner, brief, startAt, endAt).also {
            it.resList = resList ?: emptyList()
            it.resource = resource
        }
    }

    // Only called for a mapper's own instance while parsing; EventItem is built whole in parse().
    override fun parseField(instance: EventItem, fieldName: String?, jp: JsonParser) {
        jp.skipChildren()
    }

    override fun serialize(instance: EventItem, g: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            g.writeStartObject()
        }
        g.writeStringField("id", instance.id)
        g.writeNumberField("type", instance.type)
        instance.name?.let { g.writeStringField("name", it) }
        instance.banner?.let { g.writeStringField("banner", it) }
        instance.brief?.let { g.writeStringField("brief", it) }
        instance.startAt?.let { g.writeNumberField("startAt", it) }
        instance.endAt?.let { g.writeNumberField("endAt", it) }
        // An empty list is left out, and parse() turns a missing resList back into an empty list.
        if (instance.resList.isNotEmpty()) {
            g.writeFieldName("resList")
            LoganSquare.mapperFor(PaintingTaskBrief::class.java).serialize(instance.resList, g)
        }
        if (instance.resource.isNotEmpty()) {
            g.writeObjectFieldStart("resource")
            instance.resource.forEach { (key, value) -> g.writeStringField(key, value) }
            g.writeEndObject()
        }
        if (writeStartAndEnd) {
            g.writeEndObject()
        }
    }
}
