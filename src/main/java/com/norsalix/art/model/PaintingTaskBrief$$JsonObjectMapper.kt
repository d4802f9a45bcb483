package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
class `PaintingTaskBrief$$JsonObjectMapper` : JsonMapper<PaintingTaskBrief>() {
    override fun parse(jp: JsonParser): PaintingTaskBrief? {
        val instance = PaintingTaskBrief()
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
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: PaintingTaskBrief, fieldName: String?, jp: JsonParser) {
        when (fieldName) {
            "id" -> instance.id = jp.getValueAsString("")
            "taskType" -> instance.taskType = jp.valueAsInt
            "designerName" -> instance.designerName = jp.getValueAsString(null)
            "preview" -> instance.preview = jp.getValueAsString(null)
            "previewFinish" -> instance.previewFinish = jp.getValueAsString(null)
            "gifPreview" -> instance.gifPreview = jp.getValueAsString(null)
            "finishVideoUrl" -> instance.finishVideoUrl = jp.getValueAsString(null)
            "themeKey" -> instance.themeKey = jp.getValueAsString(null)
            "themeName" -> instance.themeName = jp.getValueAsString(null)
            "themeBrief" -> instance.themeBrief = jp.getValueAsString(null)
            "themePreview" -> instance.themePreview = jp.getValueAsString(null)
            "moduleKey" -> instance.moduleKey = jp.getValueAsString(null)
            "date" -> instance.date = jp.getValueAsString(null)
            "dateDay" -> instance.dateDay = jp.getValueAsString(null)
            "diamondPrice" -> instance.diamondPrice = jp.valueAsInt
            "subScript" -> instance.subScript = jp.getValueAsString(null)
            "isJigsaw" -> instance.isJigsaw = jp.valueAsBoolean
            "jigsawIsLandscape" -> instance.jigsawIsLandscape = jp.valueAsBoolean
            "isUgc" -> instance.isUgc = jp.valueAsBoolean
        }
    }

    override fun serialize(instance: PaintingTaskBrief, g: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            g.writeStartObject()
        }
        g.writeStringField("id", instance.id)
        g.writeNumberField("taskType", instance.taskType)
        instance.designerName?.let { g.writeStringField("designerName", it) }
        instance.preview?.let { g.writeStringField("preview", it) }
        instance.previewFinish?.let { g.writeStringField("previewFinish", it) }
        instance.gifPreview?.let { g.writeStringField("gifPreview", it) }
        instance.finishVideoUrl?.let { g.writeStringField("finishVideoUrl", it) }
        instance.themeKey?.let { g.writeStringField("themeKey", it) }
        instance.themeName?.let { g.writeStringField("themeName", it) }
        instance.themeBrief?.let { g.writeStringField("themeBrief", it) }
        instance.themePreview?.let { g.writeStringField("themePreview", it) }
        instance.moduleKey?.let { g.writeStringField("moduleKey", it) }
        instance.date?.let { g.writeStringField("date", it) }
        instance.dateDay?.let { g.writeStringField("dateDay", it) }
        g.writeNumberField("diamondPrice", instance.diamondPrice)
        instance.subScript?.let { g.writeStringField("subScript", it) }
        g.writeBooleanField("isJigsaw", instance.isJigsaw)
        g.writeBooleanField("jigsawIsLandscape", instance.jigsawIsLandscape)
        g.writeBooleanField("isUgc", instance.isUgc)
        if (writeStartAndEnd) {
            g.writeEndObject()
        }
    }
}
