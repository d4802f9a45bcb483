/*
 * Reads and writes a DailyBadgeList as a JSON object with one array, "dailyBadgeList", whose
 * elements go through the LoganSquare mapper for DailyBadgeInfo. parse steps through the root
 * object's fields and hands each one to parseField. A null or non-array value becomes an empty
 * list, and null elements are dropped. serialize writes the array back and leaves the field out
 * when the list is null.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
public final class DailyBadgeList$$JsonObjectMapper extends JsonMapper<DailyBadgeList> {
    /**
     * Looked up once and shared by parseField and serialize.
     */
    private static final JsonMapper<DailyBadgeInfo> DAILYBADGEINFO_MAPPER = LoganSquare.mapperFor(DailyBadgeInfo.class);

    @Override
    public DailyBadgeList parse(JsonParser jsonParser) throws IOException {
        DailyBadgeList instance = new DailyBadgeList();
        // On a fresh parser there is no current token yet, so this moves to the root's first
        // token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A root that is not an object is skipped whole and gives null instead of an empty list.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Passes over the nested value of any field the switch ignores. For the list field the
            // parser already sits on END_ARRAY, and this call leaves it there.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(DailyBadgeList instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A Java switch on a null String throws, so a missing name is ignored instead.
        if (fieldName == null) {
            return;
        }
        switch (fieldName) {
            case "dailyBadgeList":
                // A value that is not an array replaces the list with an empty one; for example,
                // "dailyBadgeList": null gives [].
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    ArrayList<DailyBadgeInfo> list = new ArrayList<>();
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        DailyBadgeInfo item = DAILYBADGEINFO_MAPPER.parse(jsonParser);
                        // Elements that the DailyBadgeInfo mapper returns as null are left out of
                        // the list.
                        if (item != null) {
                            list.add(item);
                        }
                    }
                    instance.dailyBadgeList = list;
                } else {
                    instance.dailyBadgeList = new ArrayList<>();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void serialize(DailyBadgeList instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list writes no field, while an empty list writes "dailyBadgeList": [].
        if (instance.dailyBadgeList != null) {
            jsonGenerator.writeArrayFieldStart("dailyBadgeList");
            for (DailyBadgeInfo item : instance.dailyBadgeList) {
                if (item != null) {
                    DAILYBADGEINFO_MAPPER.serialize(item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
