/*
 * Maps a ReportEvent to and from a JSON object with the keys eventName, params, time and userId.
 * parse steps into the object, passes each value to parseField and skips whatever that leaves
 * unread, and serialize writes the fields back.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ReportEvent$$JsonObjectMapper extends JsonMapper<ReportEvent> {
    @Override
    public ReportEvent parse(JsonParser jsonParser) throws IOException {
        ReportEvent instance = new ReportEvent();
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
    public void parseField(ReportEvent instance, String fieldName, JsonParser jsonParser) throws IOException {
        // params is read as text, so an object or array value gives null, and the skipChildren in
        // parse then steps over it. A time value that cannot be converted to a number reads as 0.
        if ("eventName".equals(fieldName)) {
            instance.eventName = jsonParser.getValueAsString(null);
        } else if ("params".equals(fieldName)) {
            instance.params = jsonParser.getValueAsString(null);
        } else if ("time".equals(fieldName)) {
            instance.time = jsonParser.getValueAsLong();
        } else if ("userId".equals(fieldName)) {
            instance.userId = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(ReportEvent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are omitted, so parse leaves those fields at their defaults, while time is
        // always written.
        if (object.eventName != null) {
            jsonGenerator.writeStringField("eventName", object.eventName);
        }
        if (object.params != null) {
            jsonGenerator.writeStringField("params", object.params);
        }
        jsonGenerator.writeNumberField("time", object.time);
        if (object.userId != null) {
            jsonGenerator.writeStringField("userId", object.userId);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
