/*
 * Reads and writes an EventReport as JSON. The "events" object becomes a map from each key to a
 * ReportEventItem read by the shared item mapper. serialize() writes that map back as an object of
 * the same shape. Null entries survive both ways as JSON null.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class EventReport$$JsonObjectMapper extends JsonMapper<EventReport> {
    private static final JsonMapper<ReportEventItem> ITEM_MAPPER = LoganSquare.mapperFor(ReportEventItem.class);

    @Override
    public EventReport parse(JsonParser jsonParser) throws IOException {
        EventReport instance = new EventReport();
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
    public void parseField(EventReport instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("events".equals(fieldName)) {
            // A value that is not an object, JSON null included, gives an empty map rather than
            // null. A missing "events" field leaves the map that EventReport starts with.
            if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                HashMap<String, ReportEventItem> map = new HashMap<>();
                while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                    // On a key token, getText() returns the key itself. When a key repeats, the
                    // map keeps its last value.
                    String key = jsonParser.getText();
                    jsonParser.nextToken();
                    // A JSON null is stored as a null entry without calling the item mapper.
                    map.put(key, jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : ITEM_MAPPER.parse(jsonParser));
                }
                instance.events = map;
            } else {
                instance.events = new HashMap<>();
            }
        }
    }

    @Override
    public void serialize(EventReport object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.events != null) {
            jsonGenerator.writeFieldName("events");
            jsonGenerator.writeStartObject();
            // A HashMap keeps no fixed order, so the keys may be written in any order.
            for (Map.Entry<String, ReportEventItem> entry : object.events.entrySet()) {
                jsonGenerator.writeFieldName(entry.getKey());
                if (entry.getValue() == null) {
                    jsonGenerator.writeNull();
                } else {
                    ITEM_MAPPER.serialize(entry.getValue(), jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndObject();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
