/*
 * Reads and writes an EventReportResult as JSON. parseField() sets errorCode and errorMsg from
 * their fields, and serialize() writes them back. parse() returns null when the input is not an
 * object.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventReportResult$$JsonObjectMapper extends JsonMapper<EventReportResult> {
    @Override
    public EventReportResult parse(JsonParser jsonParser) throws IOException {
        EventReportResult instance = new EventReportResult();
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
            // This skips the value of an unknown object or array field.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EventReportResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("errorCode".equals(fieldName)) {
            // getValueAsInt() gives 0 for JSON null, an object or an array, and an absent field
            // also leaves the int at 0.
            instance.errorCode = jsonParser.getValueAsInt();
        } else if ("errorMsg".equals(fieldName)) {
            // A JSON null gives a null message.
            instance.errorMsg = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(EventReportResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // errorCode is always written, but errorMsg only when it is set, so a round trip keeps a
        // null message null.
        jsonGenerator.writeNumberField("errorCode", object.errorCode);
        if (object.errorMsg != null) {
            jsonGenerator.writeStringField("errorMsg", object.errorMsg);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
