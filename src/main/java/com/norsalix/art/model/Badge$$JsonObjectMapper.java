/*
 * Reads and writes the JSON form of a Badge with Jackson's streaming parser and generator. parse
 * walks one object key by key, hands each value to parseField, then skips whatever that value left
 * unread. parseField handles only resList and leaves every other key to that skip. List elements
 * go to the PaintingTaskBrief mapper in both directions.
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
public final class Badge$$JsonObjectMapper extends JsonMapper<Badge> {
    /**
     * The nested mapper is looked up once when the class loads and reused for every list element.
     */
    private static final JsonMapper<PaintingTaskBrief> PAINTINGTASKBRIEF_MAPPER = LoganSquare.mapperFor(PaintingTaskBrief.class);

    @Override
    public Badge parse(JsonParser jsonParser) throws IOException {
        Badge instance = new Badge();
        // At the very start of a stream no token has been read yet, so one is read to reach the
        // opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null or an array, gives null after its
        // children are skipped.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a field name, steps onto its value and lets parseField consume it.
        // skipChildren then jumps past an object or array that was not handled, so the loop
        // resumes at the next field name.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Badge instance, String fieldName, JsonParser jsonParser) throws IOException {
        if (fieldName == null) {
            return;
        }
        switch (fieldName) {
            case "resList":
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    ArrayList<PaintingTaskBrief> list = new ArrayList<>();
                    // Each iteration leaves the parser on an element's first token for the nested
                    // mapper. Elements for which that mapper returns null are dropped from the
                    // list.
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        PaintingTaskBrief item = PAINTINGTASKBRIEF_MAPPER.parse(jsonParser);
                        if (item != null) {
                            list.add(item);
                        }
                    }
                    instance.resList = list;
                } else {
                    // A resList that is JSON null or not an array becomes an empty list, so
                    // parsing does not leave the field null.
                    instance.resList = new ArrayList<>();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void serialize(Badge instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list writes no resList key at all, and null elements are left out of the array.
        if (instance.resList != null) {
            jsonGenerator.writeArrayFieldStart("resList");
            for (PaintingTaskBrief item : instance.resList) {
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
