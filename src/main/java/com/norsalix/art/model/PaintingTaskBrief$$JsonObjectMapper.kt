/*
 * Turns one picture entry of a server list into a PaintingTaskBrief and back by reading and
 * writing Jackson streaming tokens directly. parse walks the object's fields and hands each value
 * to parseField, which sets the matching property. serialize writes the same keys in a fixed
 * order. Only JSON keys are handled, so realFrom, executeStatus, collect and enable are neither
 * read nor written.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
class `PaintingTaskBrief$$JsonObjectMapper` : JsonMapper<PaintingTaskBrief>() {
    override fun parse(jp: JsonParser): PaintingTaskBrief? {
        val instance = PaintingTaskBrief()
        // A parser handed over before its first read has no current token yet, and one step
        // forward puts it on the object's opening brace.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Anything but an object, such as a JSON null, a number or an array, gives null.
        // skipChildren moves past an array or object so that the caller's parser stays in step.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        // Each pass stands on a field name, steps to its value and passes it on. For
        // {"id":"a","tags":{"x":1}}, the unknown tags key leaves the parser on its opening brace,
        // and skipChildren jumps to the matching close so that the next pass reads the next name.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    /**
     * Keys that the when does not name are ignored. A JSON null id becomes an empty string because
     * that property is non-null, while the other strings keep null. Numbers and booleans that
     * cannot be converted read as 0 or false.
     */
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
            "subScript" -> instance.subScript = jp.valueAsInt
            "isJigsaw" -> instance.isJigsaw = jp.valueAsBoolean
            "jigsawIsLandscape" -> instance.jigsawIsLandscape = jp.valueAsBoolean
            "isUgc" -> instance.isUgc = jp.valueAsBoolean
            "title" -> instance.title = jp.getValueAsString(null)
            "previewLarge" -> instance.previewLarge = jp.getValueAsString(null)
            "finish" -> instance.finish = jp.getValueAsString(null)
            "animUrl" -> instance.animUrl = jp.getValueAsString(null)
            "pic1" -> instance.pic1 = jp.getValueAsString(null)
            "pic1Gif" -> instance.pic1Gif = jp.getValueAsString(null)
            "pic2" -> instance.pic2 = jp.getValueAsString(null)
            "pic3" -> instance.pic3 = jp.getValueAsString(null)
            "pic4" -> instance.pic4 = jp.getValueAsString(null)
            "colorNum1" -> instance.colorNum1 = jp.getValueAsString(null)
            "colorNum2" -> instance.colorNum2 = jp.getValueAsString(null)
            "colorNum3" -> instance.colorNum3 = jp.getValueAsString(null)
            "colorNum4" -> instance.colorNum4 = jp.getValueAsString(null)
            "likes" -> instance.likes = jp.valueAsInt
            "dailyTag" -> instance.dailyTag = jp.valueAsInt
            "createdAt" -> instance.createdAt = jp.valueAsLong
            "dailyTime" -> instance.dailyTime = jp.valueAsLong
            "isDailyBadgeTask" -> instance.isDailyBadgeTask = jp.valueAsBoolean
            "isLightBadge" -> instance.isLightBadge = jp.valueAsBoolean
            "isUnlockDailyBadge" -> instance.isUnlockDailyBadge = jp.valueAsBoolean
        }
    }

    /**
     * With writeStartAndEnd false, the fields go into an object that the caller has already
     * opened.
     */
    override fun serialize(instance: PaintingTaskBrief, g: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            g.writeStartObject()
        }
        g.writeStringField("id", instance.id)
        g.writeNumberField("taskType", instance.taskType)
        // Null strings are left out, and parse leaves an absent key at its default of null, so
        // nulls survive a round trip. The id, the numbers and the booleans are always written.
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
        g.writeNumberField("subScript", instance.subScript)
        g.writeBooleanField("isJigsaw", instance.isJigsaw)
        g.writeBooleanField("jigsawIsLandscape", instance.jigsawIsLandscape)
        g.writeBooleanField("isUgc", instance.isUgc)
        instance.title?.let { g.writeStringField("title", it) }
        instance.previewLarge?.let { g.writeStringField("previewLarge", it) }
        instance.finish?.let { g.writeStringField("finish", it) }
        instance.animUrl?.let { g.writeStringField("animUrl", it) }
        instance.pic1?.let { g.writeStringField("pic1", it) }
        instance.pic1Gif?.let { g.writeStringField("pic1Gif", it) }
        instance.pic2?.let { g.writeStringField("pic2", it) }
        instance.pic3?.let { g.writeStringField("pic3", it) }
        instance.pic4?.let { g.writeStringField("pic4", it) }
        instance.colorNum1?.let { g.writeStringField("colorNum1", it) }
        instance.colorNum2?.let { g.writeStringField("colorNum2", it) }
        instance.colorNum3?.let { g.writeStringField("colorNum3", it) }
        instance.colorNum4?.let { g.writeStringField("colorNum4", it) }
        g.writeNumberField("likes", instance.likes)
        g.writeNumberField("dailyTag", instance.dailyTag)
        g.writeNumberField("createdAt", instance.createdAt)
        g.writeNumberField("dailyTime", instance.dailyTime)
        g.writeBooleanField("isDailyBadgeTask", instance.isDailyBadgeTask)
        g.writeBooleanField("isLightBadge", instance.isLightBadge)
        g.writeBooleanField("isUnlockDailyBadge", instance.isUnlockDailyBadge)
        if (writeStartAndEnd) {
            g.writeEndObject()
        }
    }
}
