package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken
import com.ixvonix.lib.SerializerUtils

/**
 * Only group_list is mapped. Title and claimedRewardSet are neither read nor written here.
 */
class `ModuleEvent$$JsonObjectMapper` : JsonMapper<ModuleEvent>() {
    override fun parse(jp: JsonParser): ModuleEvent? {
        val instance = ModuleEvent()
        if (jp.m() == null) {
            jp.f0()
        }
        // Input that is not an object yields null instead of a ModuleEvent.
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

    override fun parseField(objectInstance: ModuleEvent, fieldName: String, jp: JsonParser) {
        if ("group_list" == fieldName) {
            // Items keep their input order and replace the default list wholesale.
            if (jp.m() === JsonToken.START_ARRAY) {
                var collection1 = ArrayList<Group>()
                while (jp.f0() !== JsonToken.END_ARRAY) {
                    var item0 = groupMapper.parse(jp)
                    collection1.add(item0)
                }
                objectInstance.groupList = collection1
            } else {
                objectInstance.groupList = null as List<Group>
            }
        }
    }

    override fun serialize(
        `object`: ModuleEvent,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.M()
        }
        var list0 = `object`.groupList
        if (list0 != null) {
            val iter0 = SerializerUtils.startArrayField(jsonGenerator, "group_list",
                list0)
            while (iter0.hasNext()) {
                // Null entries are dropped from the written array.
                var value0 = iter0.next() as Group?
                value0?.let { groupMapper.serialize(it, jsonGenerator, true) }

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
        private val groupMapper = LoganSquare.mapperFor<Group>(Group::class.java)
    }
}
