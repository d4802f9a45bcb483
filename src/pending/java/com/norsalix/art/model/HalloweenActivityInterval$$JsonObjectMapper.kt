package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.gp2
import com.ixvonix.lib.so2
import com.ixvonix.lib.x14
import com.ixvonix.lib.zn2

class `HalloweenActivityInterval$$JsonObjectMapper` :
    JsonMapper<HalloweenActivityInterval>() {
    override fun parse(jp: so2): HalloweenActivityInterval? {
        val instance = HalloweenActivityInterval()
        if ((jp as x14).c == null) {
            jp.u()
        }
        // Returns null, not a defaulted instance, when the current token is not START_OBJECT.
        if ((jp as x14).c != gp2.START_OBJECT) {
            jp.v()
            return null
        }
        while (jp.u() !== gp2.END_OBJECT) {
            val fieldName = jp.c()
            jp.u()
            parseField(instance, fieldName, jp)
            jp.v()
        }
        return instance
    }

    override fun parseField(
        instance: HalloweenActivityInterval,
        fieldName: String,
        jp: so2
    ) {
        // Unknown keys fall through and leave the constructor defaults in place.
        if ("color_journey".equals(fieldName)) {
            instance.colorJourney = halloweenTaskMapper.parse(jp)
        } else if ("color_task".equals(fieldName)) {
            instance.colorTask = halloweenTaskMapper.parse(jp)
        } else if ("iap".equals(fieldName)) {
            instance.iap = halloweenTaskMapper.parse(jp)
        }
    }

    /**
     * Keys are written in the order color_journey, color_task, iap; with writeStartAndEnd false
     * the caller supplies the enclosing object.
     */
    override fun serialize(
        `object`: HalloweenActivityInterval,
        jGen: zn2,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jGen.W()
        }
        if (`object`.colorJourney != null) {
            jGen.m("color_journey")
            halloweenTaskMapper.serialize(`object`.colorJourney, jGen, true)
        }
        if (`object`.colorTask != null) {
            jGen.m("color_task")
            halloweenTaskMapper.serialize(`object`.colorTask, jGen, true)
        }
        if (`object`.iap != null) {
            jGen.m("iap")
            halloweenTaskMapper.serialize(`object`.iap, jGen, true)
        }
        if (writeStartAndEnd) {
            jGen.k()
        }
    }

    companion object {
        /**
         * One nested mapper is looked up once and shared by all three task fields.
         */
        private val halloweenTaskMapper = LoganSquare.mapperFor(HalloweenTask::class.java)
    }
}
