/*
 * Reads and writes a DailyBadgeInfo as a JSON object with three string fields, the opening time as
 * a long and an "allPaintList" array. Array elements go through the LoganSquare mapper for
 * PaintingTaskBrief. parse walks the fields and lets parseField fill each one by name, and
 * serialize writes the same names back. Null strings and a null list are left out when writing,
 * but minOpenTimeStamp is always written.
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
public final class DailyBadgeInfo$$JsonObjectMapper extends JsonMapper<DailyBadgeInfo> {
    private static final JsonMapper<PaintingTaskBrief> PAINTINGTASKBRIEF_MAPPER = LoganSquare.mapperFor(PaintingTaskBrief.class);

    @Override
    public DailyBadgeInfo parse(JsonParser jsonParser) throws IOException {
        DailyBadgeInfo instance = new DailyBadgeInfo();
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
            // Unknown fields reach the default branch with the parser on their value. When that
            // value is an object or array, this call skips to its end so the next field name is
            // read correctly.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(DailyBadgeInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A null name cannot match any case, and a Java switch on a null String throws, so the
        // method returns early.
        if (fieldName == null) {
            return;
        }
        switch (fieldName) {
            case "allPaintList":
                // A value that is not an array, including null, gives an empty list. Elements the
                // mapper parses as null are left out.
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    ArrayList<PaintingTaskBrief> list = new ArrayList<>();
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        PaintingTaskBrief item = PAINTINGTASKBRIEF_MAPPER.parse(jsonParser);
                        if (item != null) {
                            list.add(item);
                        }
                    }
                    instance.allPaintList = list;
                } else {
                    instance.allPaintList = new ArrayList<>();
                }
                break;
            case "badgeKey":
                // getValueAsString(null) gives null for a JSON null, object or array. Numbers and
                // booleans come back as their text; for example, 42 becomes "42".
                instance.badgeKey = jsonParser.getValueAsString(null);
                break;
            case "title":
                instance.title = jsonParser.getValueAsString(null);
                break;
            case "imageUrl":
                instance.imageUrl = jsonParser.getValueAsString(null);
                break;
            case "minOpenTimeStamp":
                // A value that is not numeric gives 0, the same value as a missing field. A
                // numeric string such as "1700" is parsed to 1700.
                instance.minOpenTimeStamp = jsonParser.getValueAsLong();
                break;
            default:
                break;
        }
    }

    @Override
    public void serialize(DailyBadgeInfo instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (instance.badgeKey != null) {
            jsonGenerator.writeStringField("badgeKey", instance.badgeKey);
        }
        if (instance.title != null) {
            jsonGenerator.writeStringField("title", instance.title);
        }
        if (instance.imageUrl != null) {
            jsonGenerator.writeStringField("imageUrl", instance.imageUrl);
        }
        // Written even when it is 0, so a badge read without this field is written back with
        // "minOpenTimeStamp": 0.
        jsonGenerator.writeNumberField("minOpenTimeStamp", instance.minOpenTimeStamp);
        // A null list drops the field, while an empty list writes [].
        if (instance.allPaintList != null) {
            jsonGenerator.writeArrayFieldStart("allPaintList");
            for (PaintingTaskBrief item : instance.allPaintList) {
                if (item != null) {
                    PAINTINGTASKBRIEF_MAPPER.serialize(item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
