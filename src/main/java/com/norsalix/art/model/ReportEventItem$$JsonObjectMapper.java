/*
 * Reads and writes the show and click counters of one event as a JSON object through Jackson's
 * streaming parser and generator. parse walks the object's fields and hands each to parseField,
 * which fills the two counters and ignores every other name; serialize writes both counters back.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ReportEventItem$$JsonObjectMapper extends JsonMapper<ReportEventItem> {
    @Override
    public ReportEventItem parse(JsonParser jsonParser) throws IOException {
        ReportEventItem instance = new ReportEventItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads one field name, steps onto its value, and then skips any nested object
        // or array the value holds, so unknown fields with structured values are passed over
        // whole.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ReportEventItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("show".equals(fieldName)) {
            // getValueAsInt yields 0 for a value it cannot read as a number, and a missing field
            // also leaves 0.
            instance.show = jsonParser.getValueAsInt();
        } else if ("click".equals(fieldName)) {
            instance.click = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(ReportEventItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("show", object.show);
        jsonGenerator.writeNumberField("click", object.click);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
