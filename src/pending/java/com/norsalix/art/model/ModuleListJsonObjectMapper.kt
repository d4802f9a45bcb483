package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken
import com.ixvonix.lib.SerializerUtils

/**
 * Only module_list is mapped. Any other field name passes through parseField without effect.
 */
class `ModuleList$$JsonObjectMapper` : JsonMapper<ModuleList>() {
    override fun parse(jp: JsonParser): ModuleList? {
        val instance = ModuleList()
        if (jp.m() == null) {
            jp.f0()
        }
        // Input that is not an object yields null instead of a ModuleList.
        if (jp.m() != JsonToken.START_OBJECT) {
            jp.g0()
            return null
        }
        while (jp.f0() != JsonToken.END_OBJECT) {
            val fieldName = jp.i()
            jp.f0()
            parseField(instance, fieldName, jp)
            jp.g0()
        }
        return instance
    }

    override fun parseField(objectInstance: ModuleList, fieldName: String, jp: JsonParser) {
        if ("module_list" == fieldName) {
            // Modules keep their input order and replace the default list wholesale.
            if (jp.m() === JsonToken.START_ARRAY) {
                var collection1 = ArrayList<Module>()
                while (jp.f0() !== JsonToken.END_ARRAY) {
                    var item0 = moduleMapper.parse(jp)
                    collection1.add(item0)
                }
                objectInstance.modulesList = collection1
            } else {
                objectInstance.modulesList = null as List<Module>
            }
        }
    }

    override fun serialize(
        `object`: ModuleList,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.M()
        }
        var list0 = `object`.modulesList
        if (list0 != null) {
            val iter0 = SerializerUtils.startArrayField(jsonGenerator, "module_list",
                list0)
            while (iter0.hasNext()) {
                // Null entries are dropped from the written array.
                var value0 = iter0.next() as Module?
                value0?.let { moduleMapper.serialize(it, jsonGenerator, true) }

            }
            jsonGenerator.m()
        }
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }
    }

    companion object {
        /**
         * Resolved once and shared by every instance of this mapper.
         */
        private val moduleMapper = LoganSquare.mapperFor<Module>(Module::class.java)
    }
}
