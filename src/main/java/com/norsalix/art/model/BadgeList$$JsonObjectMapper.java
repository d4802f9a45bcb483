/*
 * Reads and writes a BadgeList as a JSON object with one array field, "badgeList", and hands each
 * element to the LoganSquare mapper for Badge. parse walks the object's fields and sends each to
 * parseField, which fills the list through parseItems. serialize writes the array back through
 * writeList. Null elements are dropped in both directions, so a round trip keeps only the non-null
 * badges.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
public final class BadgeList$$JsonObjectMapper extends JsonMapper<BadgeList> {
    /**
     * Looked up once when the class loads, then shared by parseItems and writeList.
     */
    private static final JsonMapper<Badge> BADGE_MAPPER = LoganSquare.mapperFor(Badge.class);

    @Override
    public BadgeList parse(JsonParser jsonParser) throws IOException {
        BadgeList instance = new BadgeList();
        // A fresh parser sits before the first token, so advancing once puts it on the root's
        // opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A root that is not an object, such as an array, a string or null, is skipped whole and
        // gives null instead of an empty BadgeList.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After parseField the parser is on the field value's last token. For a field that
            // parseField ignores and whose value is an object or array, this jumps past its end,
            // so the loop resumes at the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BadgeList instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("badgeList".equals(fieldName)) {
            instance.badgeList = parseItems(jsonParser);
        }
    }

    private static List<Badge> parseItems(JsonParser jsonParser) throws IOException {
        ArrayList<Badge> list = new ArrayList<>();
        // A value that is not an array leaves the list empty rather than null; for example,
        // "badgeList": null gives an empty list.
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                Badge item = BADGE_MAPPER.parse(jsonParser);
                // Elements the Badge mapper returns as null are left out of the list.
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    @Override
    public void serialize(BadgeList instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        writeList(jsonGenerator, "badgeList", instance.badgeList);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    private static void writeList(JsonGenerator jsonGenerator, String name, List<Badge> list) throws IOException {
        // A null list writes no field at all, while an empty list writes "badgeList": [].
        if (list == null) {
            return;
        }
        jsonGenerator.writeArrayFieldStart(name);
        for (Badge item : list) {
            if (item != null) {
                BADGE_MAPPER.serialize(item, jsonGenerator, true);
            }
        }
        jsonGenerator.writeEndArray();
    }
}
