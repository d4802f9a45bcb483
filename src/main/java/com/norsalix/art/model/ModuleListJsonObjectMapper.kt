/*
 * Reads and writes ModuleList as JSON through Jackson streaming, covering only the "module_list"
 * key. parse loops over the object's keys and gives each one to parseField, which builds the list
 * by parsing every element with the shared Module mapper. serialize emits the list under the same
 * key and skips null elements. Input that does not start with an object yields null.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteUtils

class `ModuleList$$JsonObjectMapper` : JsonMapper<ModuleList>() {
    override fun parse(jp: JsonParser): ModuleList? {
        val instance = ModuleList()
        // Without this step, a parser that has not been advanced would report no token and the
        // object check below would fail.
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
            // If the value under an unhandled key is an object or array, the parser jumps past its
            // end so the next token read is a key or the closing brace.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(objectInstance: ModuleList, fieldName: String, jp: JsonParser) {
        if ("module_list" == fieldName) {
            if (jp.currentToken === JsonToken.START_ARRAY) {
                var collection1 = ArrayList<Module>()
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    var item0 = moduleMapper.parse(jp)
                    collection1.add(item0)
                }
                objectInstance.modulesList = collection1
            } else {
                // Any non-array value, including null, replaces the list with an empty one.
                objectInstance.modulesList = emptyList()
            }
        }
    }

    override fun serialize(
        `object`: ModuleList,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        var list0 = `object`.modulesList
        if (list0 != null) {
            val iter0 = JsonWriteUtils.startArrayField(jsonGenerator, "module_list",
                list0)
            while (iter0.hasNext()) {
                var value0 = iter0.next() as Module?
                value0?.let { moduleMapper.serialize(it, jsonGenerator, true) }

            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val moduleMapper = LoganSquare.mapperFor<Module>(Module::class.java)
    }
}
