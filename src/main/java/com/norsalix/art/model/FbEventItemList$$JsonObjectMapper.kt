/*
 * Converts FbEventItemList to and from JSON, handling only the "fb_event_list" array and
 * delegating each element to the FbEventItem mapper. parse walks the outer object just as the
 * single-item mapper does, and serialize opens the array, writes every non-null element as its own
 * object and then closes the array.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.JsonWriteUtils
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.util.ArrayList

class `FbEventItemList$$JsonObjectMapper` : JsonMapper<FbEventItemList>() {
    companion object {
        /**
         * Looked up once and shared by every parse and serialize call on this class.
         */
        private val fbEventItemMapper = LoganSquare.mapperFor<FbEventItem>(FbEventItem::class.java)
    }

    override fun parse(jp: JsonParser?): FbEventItemList? {
        val instance = FbEventItemList()
        if (jp!!.currentToken == null) {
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

    override fun parseField(instance: FbEventItemList?, fieldName: String?, jp: JsonParser?) {
        if ("fb_event_list" == fieldName) {
            // Any non-array value, such as null or a string, leaves an empty list instead of an
            // error.
            if (jp!!.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<FbEventItem>()
                // Each element parse ends on that element's closing token, so the next nextToken
                // reaches either another element or the array's end.
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    val item = fbEventItemMapper.parse(jp)
                    collection.add(item)
                }
                instance!!.fbEventItemList = collection
            } else {
                instance!!.fbEventItemList = emptyList()
            }
        }
    }

    override fun serialize(fbEventItemList: FbEventItemList?, generator: JsonGenerator?, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator!!.writeStartObject()
        }
        val list_fbEventList = fbEventItemList!!.fbEventItemList
        if (list_fbEventList != null) {
            // writes the field name and opens the array
            val lstIterator = JsonWriteUtils.startArrayField(generator, "fb_event_list", list_fbEventList)
            while (lstIterator.hasNext()) {
                // Null elements are skipped, so the written array can be shorter than the list.
                val fbEventItem = lstIterator.next() as FbEventItem?
                if (fbEventItem != null) {
                    // Passing true wraps each item in its own braces, as array elements need.
                    fbEventItemMapper.serialize(fbEventItem, generator, true)
                }
            }
            // Closes the array that startArrayField opened; nothing is written when the list is
            // null.
            generator!!.writeEndArray()
        }
        if (writeStartAndEnd) {
            generator!!.writeEndObject()
        }
    }
}
