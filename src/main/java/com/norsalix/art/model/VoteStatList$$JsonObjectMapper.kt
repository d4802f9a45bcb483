/*
 * Reads and writes a VoteStatList through LoganSquare, and hands each array element to the shared
 * VoteStat mapper. parse loops over the object's fields, parseField builds the list from a JSON
 * array, and serialize writes it back as an array field.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteUtils

class `VoteStatList$$JsonObjectMapper` : JsonMapper<VoteStatList>() {
    override fun parse(jp: JsonParser): VoteStatList? {
        val obj = VoteStatList()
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
            jp.skipChildren()
        }
        return obj
    }

    override fun parseField(obj: VoteStatList, fieldName: String, jp: JsonParser) {
        when (fieldName) {
            "voteStatList" -> if (jp.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<VoteStat>()
                // Each nextToken moves onto the next element's START_OBJECT, which the VoteStat
                // mapper then reads through its END_OBJECT.
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    val voteStat = voteStatMapper.parse(jp)
                    collection.add(voteStat)
                }
                obj.voteStatList = collection
            } else {
                obj.voteStatList = emptyList()
            }
            else -> {
            }
        }
    }

    override fun serialize(obj: VoteStatList, g: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            g.writeStartObject()
        }
        val lvoteStatList: List<VoteStat?>? = obj.voteStatList
        if (lvoteStatList != null) {
            // Writes the field name and opens the array.
            for (voteStat in JsonWriteUtils.startArrayField(
                g,
                "voteStatList",
                lvoteStatList
            )) {
                // Null elements are skipped, so the written array can be shorter than the list.
                if (voteStat != null) {
                    voteStatMapper.serialize(voteStat as VoteStat, g, true)
                }
            }
            // Closes the array opened by startArrayField.
            g.writeEndArray()
        }
        if (writeStartAndEnd) {
            g.writeEndObject()
        }
    }

    companion object {
        /**
         * Looked up once from LoganSquare and shared by every parse and serialize call.
         */
        private val voteStatMapper: JsonMapper<VoteStat> = LoganSquare.mapperFor(VoteStat::class.java)
    }
}
