/*
 * Reads and writes RankingTaskList as JSON through LoganSquare's streaming mapper contract. parse
 * walks the top-level object key by key and hands each value to parseField. parseField acts only
 * on "resources" and passes every array element to the shared PaintingTaskBrief mapper. serialize
 * writes the same field back, optionally wrapped in its own object braces.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.ixvonix.lib.JsonWriteUtils
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.util.ArrayList

class `RankingTaskList$$JsonObjectMapper` : JsonMapper<RankingTaskList>() {

    /**
     * Returns null when the current token is not an object start, after first advancing once if
     * the parser has not started yet. The skipChildren after each field skips any value that
     * parseField ignored, so unknown keys with nested objects or arrays do not desync the loop.
     */
    override fun parse(jp: JsonParser): RankingTaskList? {
        val instance = RankingTaskList()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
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

    override fun parseField(instance: RankingTaskList?, fieldName: String?, jp: JsonParser) {
        if ("resources" == fieldName) {
            if (jp.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<PaintingTaskBrief>()
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    // Each array element token is handed to the brief mapper, which consumes that
                    // element before the loop advances.
                    collection.add(paintingTaskBriefMapper.parse(jp))
                }
                instance!!.resources = collection
            } else {
                // A value that is not an array, such as JSON null, sets an empty list rather than
                // leaving the previous value in place.
                instance!!.resources = emptyList()
            }
        }
    }

    /**
     * Passing writeStartAndEnd as false lets a caller write this field into an object it has
     * already opened. Null elements are skipped, so the written array can be shorter than the
     * list.
     */
    override fun serialize(`object`: RankingTaskList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val list_resources = `object`.resources
        if (list_resources != null) {
            for (resour in JsonWriteUtils.startArrayField(jsonGenerator, "resources", list_resources)) {
                val brief = resour as PaintingTaskBrief?
                if (brief != null)
                    paintingTaskBriefMapper.serialize(brief, jsonGenerator, true)
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        /**
         * Looked up once and shared by parse and serialize.
         */
        private val paintingTaskBriefMapper = LoganSquare.mapperFor<PaintingTaskBrief>(
            PaintingTaskBrief::class.java
        )
    }
}
