/*
 * Converts FbEventItem to and from JSON by streaming Jackson tokens. parse finds the opening
 * brace, then for each key steps onto its value and hands it to parseField, which copies the
 * string values it recognises into the instance. serialize writes the non-null fields back under
 * the same keys, with the key property travelling as "id".
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `FbEventItem$$JsonObjectMapper` : JsonMapper<FbEventItem>() {
    /**
     * Loads a first token if none is current yet; anything other than an object start yields null,
     * and skipChildren first skips a whole array so the caller's parser stays aligned.
     */
    override fun parse(jp: JsonParser?): FbEventItem? {
        val instance = FbEventItem()
        if (jp!!.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        // Each pass begins on a field name; the loop stops on the object's closing brace, leaving
        // the parser there for the caller.
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Skips a nested object or array that parseField left unread, so an unknown structured
            // value cannot derail the next name read; on scalars it does nothing.
            jp.skipChildren()
        }
        return instance
    }

    /**
     * Names matching no branch are ignored, and scalar values are read as text, so a number 42 is
     * stored as "42".
     */
    override fun parseField(instance: FbEventItem?, fieldName: String?, jp: JsonParser?) {
        if ("brief" == fieldName) {
            instance!!.brief = jp!!.getValueAsString(null)
        } else if ("button_text" == fieldName) {
            instance!!.button_text = jp!!.getValueAsString(null)
        } else if ("description" == fieldName) {
            instance!!.description = jp!!.getValueAsString(null)
        } else if ("img" == fieldName) {
            instance!!.img = jp!!.getValueAsString(null)
        } else if ("id" == fieldName) {
            instance!!.key = jp!!.getValueAsString(null)
        } else if ("link" == fieldName) {
            instance!!.link = jp!!.getValueAsString(null)
        } else if ("title" == fieldName) {
            instance!!.title = jp!!.getValueAsString(null)
        }
    }

    /**
     * With writeStartAndEnd false only the fields are emitted, so a caller can place them inside
     * an object it already opened.
     */
    override fun serialize(fbEventItem: FbEventItem?, generator: JsonGenerator?, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator!!.writeStartObject()
        }
        if (fbEventItem!!.brief != null) {
            generator!!.writeStringField("brief", fbEventItem.brief)
        }
        if (fbEventItem.button_text != null) {
            generator!!.writeStringField("button_text", fbEventItem.button_text)
        }
        if (fbEventItem.description != null) {
            generator!!.writeStringField("description", fbEventItem.description)
        }
        if (fbEventItem.img != null) {
            generator!!.writeStringField("img", fbEventItem.img)
        }
        if (fbEventItem.key != null) {
            generator!!.writeStringField("id", fbEventItem.key)
        }
        if (fbEventItem.link != null) {
            generator!!.writeStringField("link", fbEventItem.link)
        }
        if (fbEventItem.title != null) {
            generator!!.writeStringField("title", fbEventItem.title)
        }
        if (writeStartAndEnd) {
            generator!!.writeEndObject()
        }
    }
}
