/*
 * Converts ModuleEvent to and from JSON by hand through Jackson streaming, handling only the
 * "group_list" key. parse walks the object's fields and passes each one to parseField, which hands
 * each array element to the shared Group mapper. serialize writes the same key back through that
 * mapper. Other ModuleEvent properties are neither read nor written here.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteUtils

class `ModuleEvent$$JsonObjectMapper` : JsonMapper<ModuleEvent>() {
    override fun parse(jp: JsonParser): ModuleEvent? {
        val instance = ModuleEvent()
        // A fresh parser has no current token yet, so it advances once before checking for the
        // opening brace.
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
            // Skips any nested value that parseField left unread, so unknown keys holding objects
            // or arrays don't derail the field loop.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(objectInstance: ModuleEvent, fieldName: String, jp: JsonParser) {
        if ("group_list" == fieldName) {
            if (jp.currentToken === JsonToken.START_ARRAY) {
                var collection1 = ArrayList<Group>()
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    var item0 = groupMapper.parse(jp)
                    collection1.add(item0)
                }
                objectInstance.groupList = collection1
            } else {
                // A null or non-array value yields an empty list rather than keeping the previous
                // value.
                objectInstance.groupList = emptyList()
            }
        }
    }

    override fun serialize(
        `object`: ModuleEvent,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        var list0 = `object`.groupList
        if (list0 != null) {
            val iter0 = JsonWriteUtils.startArrayField(jsonGenerator, "group_list",
                list0)
            while (iter0.hasNext()) {
                var value0 = iter0.next() as Group?
                value0?.let { groupMapper.serialize(it, jsonGenerator, true) }

            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val groupMapper = LoganSquare.mapperFor<Group>(Group::class.java)
    }
}
