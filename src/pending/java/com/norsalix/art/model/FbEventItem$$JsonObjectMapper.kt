package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken

class `FbEventItem$$JsonObjectMapper` : JsonMapper<FbEventItem>() {
    override fun parse(jp: JsonParser?): FbEventItem? {
        val instance = FbEventItem()
        if (jp!!.m() == null) {
            jp.f0()
        }
        // Input that does not start with an object yields null instead of an item.
        if (jp.m() != JsonToken.START_OBJECT) {
            jp.g0()
            return null
        }
        // Fields are read until the object closes; each name is passed to parseField together with
        // the parser.
        while (jp.f0() !== JsonToken.END_OBJECT) {
            val fieldName = jp.i()
            jp.f0()
            parseField(instance, fieldName, jp)
            jp.g0()
        }
        return instance
    }

    /**
     * Unmatched field names are ignored, leaving that item's defaults in place.
     */
    override fun parseField(instance: FbEventItem?, fieldName: String?, jp: JsonParser?) {
        if ("brief" == fieldName) {
            instance!!.brief = jp!!.c0()
        } else if ("button_text" == fieldName) {
            instance!!.button_text = jp!!.c0()
        } else if ("description" == fieldName) {
            instance!!.description = jp!!.c0()
        } else if ("img" == fieldName) {
            instance!!.img = jp!!.c0()
        } else if ("id" == fieldName) {
            // "id" maps to key, not to a property called id.
            instance!!.key = jp!!.c0()
        } else if ("link" == fieldName) {
            instance!!.link = jp!!.c0()
        } else if ("title" == fieldName) {
            instance!!.title = jp!!.c0()
        }
    }

    /**
     * With writeStartAndEnd false, only the fields are written, so a caller can embed them in an
     * object it opened.
     */
    override fun serialize(fbEventItem: FbEventItem?, generator: JsonGenerator?, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator!!.M()
        }
        if (fbEventItem!!.brief != null) {
            generator!!.c0("brief", fbEventItem.brief)
        }
        if (fbEventItem.button_text != null) {
            generator!!.c0("button_text", fbEventItem.button_text)
        }
        if (fbEventItem.description != null) {
            generator!!.c0("description", fbEventItem.description)
        }
        if (fbEventItem.img != null) {
            generator!!.c0("img", fbEventItem.img)
        }
        if (fbEventItem.key != null) {
            // Written under "id" so the output parses back into key.
            generator!!.c0("id", fbEventItem.key)
        }
        if (fbEventItem.link != null) {
            generator!!.c0("link", fbEventItem.link)
        }
        if (fbEventItem.title != null) {
            generator!!.c0("title", fbEventItem.title)
        }
        if (writeStartAndEnd) {
            generator!!.n()
        }
    }
}
