package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.gp2
import com.ixvonix.lib.so2
import com.ixvonix.lib.x14
import com.ixvonix.lib.zn2

class `EasterEventResponse$$JsonObjectMapper` : JsonMapper<EasterEventResponse>() {
    override fun parse(jp: so2): EasterEventResponse? {
        val instance = EasterEventResponse()
        if ((jp as x14).c == null) {
            jp.u()
        }
        // Anything other than START_OBJECT here yields null instead of an empty instance.
        if ((jp as x14).c != gp2.START_OBJECT) {
            jp.v()
            return null
        }
        // Reads one key per pass until END_OBJECT; parseField ignores keys other than "event".
        while (jp.u() !== gp2.END_OBJECT) {
            val fieldName = jp.c()
            jp.u()
            parseField(instance, fieldName, jp)
            jp.v()
        }
        return instance
    }

    override fun parseField(instance: EasterEventResponse, fieldName: String, jp: so2) {
        if ("event".equals(fieldName)) {
            instance.easterEventInfo = easterEventInfoMapper.parse(jp)
        }
    }

    override fun serialize(
        `object`: EasterEventResponse,
        jGen: zn2,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jGen.W()
        }
        // A null field writes no key at all, so parsing the output leaves it null again.
        if (`object`.easterEventInfo != null) {
            jGen.m("event")
            easterEventInfoMapper.serialize(`object`.easterEventInfo, jGen, true)
        }
        if (writeStartAndEnd) {
            jGen.k()
        }
    }

    companion object {
        private val easterEventInfoMapper = LoganSquare.mapperFor(EasterEventInfo::class.java)
    }
}
