package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
public final class PaintingTaskBrief$$JsonObjectMapper extends JsonMapper<PaintingTaskBrief> {

    @Override
    public PaintingTaskBrief parse(JsonParser jsonParser) throws IOException {
        PaintingTaskBrief instance = new PaintingTaskBrief();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PaintingTaskBrief instance, String fieldName, JsonParser jsonParser) throws IOException {
        if (fieldName == null) {
            return;
        }
        switch (fieldName) {
            case "id":
                instance.id = jsonParser.getValueAsString(null);
                break;
            case "title":
                instance.title = jsonParser.getValueAsString(null);
                break;
            case "preview":
                instance.preview = jsonParser.getValueAsString(null);
                break;
            case "previewClean":
                instance.previewClean = jsonParser.getValueAsString(null);
                break;
            case "previewSquare":
                instance.previewSquare = jsonParser.getValueAsString(null);
                break;
            case "previewFinish":
                instance.previewFinish = jsonParser.getValueAsString(null);
                break;
            case "preview_animation":
                instance.gifPreview = jsonParser.getValueAsString(null);
                break;
            case "finish":
                instance.finish = jsonParser.getValueAsString(null);
                break;
            case "finish_video":
                instance.finishVideoUrl = jsonParser.getValueAsString(null);
                break;
            case "anim_url":
                instance.animUrl = jsonParser.getValueAsString(null);
                break;
            case "task_type":
                instance.taskType = jsonParser.getValueAsInt();
                break;
            case "sub_script":
                instance.subScript = jsonParser.getValueAsInt();
                break;
            case "unit_price":
                instance.diamondPrice = jsonParser.getValueAsInt();
                break;
            case "designer_name":
                instance.designerName = jsonParser.getValueAsString(null);
                break;
            case "created_at":
                instance.createdAt = jsonParser.getValueAsLong();
                break;
            case "likes":
                instance.likes = jsonParser.getValueAsInt();
                break;
            case "date":
                instance.date = jsonParser.getValueAsString(null);
                break;
            case "date_day":
                instance.dateDay = jsonParser.getValueAsString(null);
                break;
            case "daily_time":
                instance.dailyTime = jsonParser.getValueAsLong();
                break;
            case "daily_tag":
                instance.dailyTag = jsonParser.getValueAsInt();
                break;
            case "ugc":
                instance.ugc = jsonParser.getValueAsBoolean();
                break;
            case "jigsaw_landscape":
                instance.jigsawIsLandscape = jsonParser.getValueAsBoolean();
                break;
            case "daily_badge":
                instance.dailyBadgeTask = jsonParser.getValueAsBoolean();
                break;
            case "light_badge":
                instance.lightBadge = jsonParser.getValueAsBoolean();
                break;
            case "unlock_daily_badge":
                instance.unlockDailyBadge = jsonParser.getValueAsBoolean();
                break;
            case "theme_key":
                instance.themeKey = jsonParser.getValueAsString(null);
                break;
            case "theme_name":
                instance.themeName = jsonParser.getValueAsString(null);
                break;
            case "theme_brief":
                instance.themeBrief = jsonParser.getValueAsString(null);
                break;
            case "theme_preview":
                instance.themePreview = jsonParser.getValueAsString(null);
                break;
            case "module_key":
                instance.moduleKey = jsonParser.getValueAsString(null);
                break;
            case "pic1":
                instance.pic1 = jsonParser.getValueAsString(null);
                break;
            case "pic1_gif":
                instance.pic1Gif = jsonParser.getValueAsString(null);
                break;
            case "pic2":
                instance.pic2 = jsonParser.getValueAsString(null);
                break;
            case "pic3":
                instance.pic3 = jsonParser.getValueAsString(null);
                break;
            case "pic4":
                instance.pic4 = jsonParser.getValueAsString(null);
                break;
            case "color_num1":
                instance.colorNum1 = jsonParser.getValueAsString(null);
                break;
            case "color_num2":
                instance.colorNum2 = jsonParser.getValueAsString(null);
                break;
            case "color_num3":
                instance.colorNum3 = jsonParser.getValueAsString(null);
                break;
            case "color_num4":
                instance.colorNum4 = jsonParser.getValueAsString(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void serialize(PaintingTaskBrief instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (instance.id != null) {
            jsonGenerator.writeStringField("id", instance.id);
        }
        if (instance.title != null) {
            jsonGenerator.writeStringField("title", instance.title);
        }
        if (instance.preview != null) {
            jsonGenerator.writeStringField("preview", instance.preview);
        }
        if (instance.previewClean != null) {
            jsonGenerator.writeStringField("previewClean", instance.previewClean);
        }
        if (instance.previewSquare != null) {
            jsonGenerator.writeStringField("previewSquare", instance.previewSquare);
        }
        if (instance.previewFinish != null) {
            jsonGenerator.writeStringField("previewFinish", instance.previewFinish);
        }
        if (instance.gifPreview != null) {
            jsonGenerator.writeStringField("preview_animation", instance.gifPreview);
        }
        if (instance.finish != null) {
            jsonGenerator.writeStringField("finish", instance.finish);
        }
        if (instance.finishVideoUrl != null) {
            jsonGenerator.writeStringField("finish_video", instance.finishVideoUrl);
        }
        if (instance.animUrl != null) {
            jsonGenerator.writeStringField("anim_url", instance.animUrl);
        }
        jsonGenerator.writeNumberField("task_type", instance.taskType);
        jsonGenerator.writeNumberField("sub_script", instance.subScript);
        jsonGenerator.writeNumberField("unit_price", instance.diamondPrice);
        if (instance.designerName != null) {
            jsonGenerator.writeStringField("designer_name", instance.designerName);
        }
        jsonGenerator.writeNumberField("created_at", instance.createdAt);
        jsonGenerator.writeNumberField("likes", instance.likes);
        if (instance.date != null) {
            jsonGenerator.writeStringField("date", instance.date);
        }
        if (instance.dateDay != null) {
            jsonGenerator.writeStringField("date_day", instance.dateDay);
        }
        jsonGenerator.writeNumberField("daily_time", instance.dailyTime);
        jsonGenerator.writeNumberField("daily_tag", instance.dailyTag);
        jsonGenerator.writeBooleanField("ugc", instance.ugc);
        jsonGenerator.writeBooleanField("jigsaw_landscape", instance.jigsawIsLandscape);
        jsonGenerator.writeBooleanField("daily_badge", instance.dailyBadgeTask);
        jsonGenerator.writeBooleanField("light_badge", instance.lightBadge);
        jsonGenerator.writeBooleanField("unlock_daily_badge", instance.unlockDailyBadge);
        if (instance.themeKey != null) {
            jsonGenerator.writeStringField("theme_key", instance.themeKey);
        }
        if (instance.themeName != null) {
            jsonGenerator.writeStringField("theme_name", instance.themeName);
        }
        if (instance.themeBrief != null) {
            jsonGenerator.writeStringField("theme_brief", instance.themeBrief);
        }
        if (instance.themePreview != null) {
            jsonGenerator.writeStringField("theme_preview", instance.themePreview);
        }
        if (instance.moduleKey != null) {
            jsonGenerator.writeStringField("module_key", instance.moduleKey);
        }
        if (instance.pic1 != null) {
            jsonGenerator.writeStringField("pic1", instance.pic1);
        }
        if (instance.pic1Gif != null) {
            jsonGenerator.writeStringField("pic1_gif", instance.pic1Gif);
        }
        if (instance.pic2 != null) {
            jsonGenerator.writeStringField("pic2", instance.pic2);
        }
        if (instance.pic3 != null) {
            jsonGenerator.writeStringField("pic3", instance.pic3);
        }
        if (instance.pic4 != null) {
            jsonGenerator.writeStringField("pic4", instance.pic4);
        }
        if (instance.colorNum1 != null) {
            jsonGenerator.writeStringField("color_num1", instance.colorNum1);
        }
        if (instance.colorNum2 != null) {
            jsonGenerator.writeStringField("color_num2", instance.colorNum2);
        }
        if (instance.colorNum3 != null) {
            jsonGenerator.writeStringField("color_num3", instance.colorNum3);
        }
        if (instance.colorNum4 != null) {
            jsonGenerator.writeStringField("color_num4", instance.colorNum4);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
