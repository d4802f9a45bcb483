package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken
import com.ixvonix.lib.JsonWriteUtils
import java.io.IOException

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
class `DailyItem$$JsonObjectMapper` : JsonMapper<DailyItem>() {
    companion object {
        /**
         * Looked up once and shared by every parse and serialize of the "items" entries.
         */
        private val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): DailyItem? {
        // A fresh instance per call, so keys absent from the input leave the constructor defaults
        // in place.
        var instance = DailyItem()
        if (jsonParser.m() == null) {
            jsonParser.f0()
        }
        // Input that is not an object gives null, not a default DailyItem.
        if (jsonParser.m() != JsonToken.START_OBJECT) {
            jsonParser.g0()
            return null
        }
        while (jsonParser.f0() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.f0()
            parseField(instance, fieldName, jsonParser)
            jsonParser.g0()
        }
        return instance
    }


    @Throws(IOException::class)
    override fun parseField(instance: DailyItem, fieldName: String?, jsonParser: JsonParser) {
        // Keys not listed here match no branch and leave the instance unchanged. The JSON "id"
        // fills key.
        when (fieldName) {
            "brief" -> instance.brief = jsonParser.c0()
            "date_info" -> instance.dateInfo = jsonParser.c0()
            "description" -> instance.description = jsonParser.c0()
            "itemTotal" -> instance.itemTotal = jsonParser.K()
            "id" -> instance.key = jsonParser.c0()
            "layout" -> instance.layout = jsonParser.K()
            "tag" -> instance.tag = jsonParser.K()
            "items" -> {
                if(jsonParser.m() == JsonToken.START_ARRAY) {
                    val collection1 = ArrayList<PaintingTaskBrief>()
                    while (jsonParser.f0() != JsonToken.END_ARRAY) {
                        // Entries keep their input order.
                        collection1.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jsonParser))
                    }
                    instance.taskList = collection1
                } else {
                    // a value that is not an array leaves an empty list
                    instance.taskList = emptyList()
                }
            }
            "title" -> instance.title = jsonParser.c0()
        }
    }


    @Throws(IOException::class)
    override fun serialize(instance: DailyItem, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.M()
        }
        // The string defaults are "" rather than null, so these fields are written even when
        // empty.
        if (instance.brief != null) {
            jsonGenerator.c0("brief", instance.brief)
        }
        if (instance.dateInfo != null) {
            jsonGenerator.c0("date_info", instance.dateInfo)
        }
        if (instance.description != null) {
            jsonGenerator.c0("description", instance.description)
        }
        // itemTotal is written from its own field, not from the size of taskList, so the two can
        // differ.
        jsonGenerator.w(instance.itemTotal, "itemTotal")
        if (instance.key != null) {
            jsonGenerator.c0("id", instance.key)
        }
        jsonGenerator.w(instance.layout, "layout")
        jsonGenerator.w(instance.tag, "tag")
        if (instance.taskList != null) {
            val iterator1 = JsonWriteUtils.startArrayField(jsonGenerator, "items", instance.taskList)
            while (iterator1.hasNext()) {
                // Null entries are skipped, so the written array can be shorter than taskList.
                val obj1 = iterator1.next() as PaintingTaskBrief?
                if (obj1 != null) {
                    COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(obj1, jsonGenerator, true)
                }
            }
            jsonGenerator.m()
        }
        if (instance.title != null) {
            jsonGenerator.c0("title", instance.title)
        }
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }
    }
}
