package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
public final class EventItem$$JsonObjectMapper extends JsonMapper<EventItem> {

    @Override
    public EventItem parse(JsonParser jsonParser) throws IOException {
        EventItem instance = new EventItem();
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
    public void parseField(EventItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if (fieldName == null) {
            return;
        }
        switch (fieldName) {
            case "id":
                instance.id = jsonParser.getValueAsString(null);
                break;
            case "type":
                instance.type = jsonParser.getValueAsInt();
                break;
            case "name":
                instance.name = jsonParser.getValueAsString(null);
                break;
            case "banner":
                instance.banner = jsonParser.getValueAsString(null);
                break;
            case "start_at":
                instance.startAt = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
                break;
            case "end_at":
                instance.endAt = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
                break;
            case "key":
                instance.key = jsonParser.getValueAsString(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void serialize(EventItem instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (instance.id != null) {
            jsonGenerator.writeStringField("id", instance.id);
        }
        jsonGenerator.writeNumberField("type", instance.type);
        if (instance.name != null) {
            jsonGenerator.writeStringField("name", instance.name);
        }
        if (instance.banner != null) {
            jsonGenerator.writeStringField("banner", instance.banner);
        }
        if (instance.startAt != null) {
            jsonGenerator.writeNumberField("start_at", instance.startAt);
        }
        if (instance.endAt != null) {
            jsonGenerator.writeNumberField("end_at", instance.endAt);
        }
        if (instance.key != null) {
            jsonGenerator.writeStringField("key", instance.key);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
