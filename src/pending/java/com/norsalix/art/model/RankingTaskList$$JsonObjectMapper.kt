package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.as1
import com.ixvonix.lib.g7
import com.ixvonix.lib.is1
import com.ixvonix.lib.qq0
import com.ixvonix.lib.ts1

import java.util.ArrayList

class `RankingTaskList$$JsonObjectMapper` : JsonMapper<RankingTaskList>() {

    override fun parse(jp: is1): RankingTaskList? {
        val instance = RankingTaskList()
        if (jp.m() == null) {
            jp.f0()
        }
        // Input that does not start with an object yields null, never a partly filled instance.
        if (jp.m() != ts1.START_OBJECT) {
            jp.g0()
            return null
        }
        // Each pass handles one field; names other than "resources" are ignored by parseField.
        while (jp.f0() !== ts1.END_OBJECT) {
            val fieldName = jp.i()
            jp.f0()
            parseField(instance, fieldName, jp)
            jp.g0()
        }
        return instance
    }

    override fun parseField(instance: RankingTaskList?, fieldName: String?, jp: is1) {
        if ("resources" == fieldName) {
            if (jp.m() == ts1.START_ARRAY) {
                val collection = ArrayList<PaintingTaskBrief>()
                while (jp.f0() !== ts1.END_ARRAY) {
                    collection.add(paintingTaskBriefMapper.parse(jp))
                }
                instance!!.resources = collection
            } else {
                // A non-array value such as null does not keep the previous list but resets it.
                instance!!.resources = qq0.n_3
            }
        }
    }

    override fun serialize(`object`: RankingTaskList, jsonGenerator: as1, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.M()
        }
        val list_resources = `object`.resources
        if (list_resources != null) {
            for (resour in g7.n(jsonGenerator, "resources", list_resources)) {
                // Null elements are skipped, so the written array can be shorter than the list.
                val brief = resour as PaintingTaskBrief?
                if (brief != null)
                    paintingTaskBriefMapper.serialize(brief, jsonGenerator, true)
            }
            jsonGenerator.m()
        }
        // The closing token is written only when the opening one was, so nested callers pass false
        // and write fields into their own object.
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }
    }

    companion object {
        /**
         * Looked up once and shared by all parse and serialize calls.
         */
        private val paintingTaskBriefMapper = LoganSquare.mapperFor<PaintingTaskBrief>(
            PaintingTaskBrief::class.java
        )
    }
}
