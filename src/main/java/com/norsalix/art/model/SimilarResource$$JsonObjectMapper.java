/*
 * Maps a similar-pictures answer, an object whose list field holds picture briefs, to and from
 * JSON. LoganSquare supplies the PaintingTaskBrief mapper that reads and writes each brief, and it
 * is looked up once when this class loads. parse walks the top-level fields, and parseField builds
 * the list.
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
public final class SimilarResource$$JsonObjectMapper extends JsonMapper<SimilarResource> {
    private static final JsonMapper<PaintingTaskBrief> BRIEF_MAPPER = LoganSquare.mapperFor(PaintingTaskBrief.class);

    @Override
    public SimilarResource parse(JsonParser jsonParser) throws IOException {
        SimilarResource instance = new SimilarResource();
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
            // After a list the parser already sits on its closing bracket, so this skip only acts
            // on unknown fields with nested values.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SimilarResource instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("list".equals(fieldName)) {
            // A list that is not an array (null) is read as empty.
            ArrayList<PaintingTaskBrief> list = new ArrayList<>();
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                // Each step lands on one element. The brief mapper reads an object to its end and
                // gives null for any other element, which is left out, so [{...}, 5, null] yields
                // a single brief.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    PaintingTaskBrief brief = BRIEF_MAPPER.parse(jsonParser);
                    if (brief != null) {
                        list.add(brief);
                    }
                }
            }
            instance.list = list;
        }
    }

    @Override
    public void serialize(SimilarResource instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list leaves the field out, null entries are dropped, and an empty list still
        // writes [].
        if (instance.list != null) {
            jsonGenerator.writeArrayFieldStart("list");
            for (PaintingTaskBrief brief : instance.list) {
                if (brief != null) {
                    BRIEF_MAPPER.serialize(brief, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
