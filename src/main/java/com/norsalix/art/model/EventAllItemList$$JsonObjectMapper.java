/*
 * Reads and writes an EventAllItemList as a JSON object with one array, "eventItemList", whose
 * elements go through the LoganSquare mapper for EventItem. parse walks the root object's fields
 * and calls parseField for each one. A non-array value becomes an empty list, and null elements
 * are dropped. serialize writes the array back and leaves the field out when the list is null.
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
public final class EventAllItemList$$JsonObjectMapper extends JsonMapper<EventAllItemList> {
    /**
     * Looked up once and shared by parseField and serialize.
     */
    private static final JsonMapper<EventItem> EVENTITEM_MAPPER = LoganSquare.mapperFor(EventItem.class);

    @Override
    public EventAllItemList parse(JsonParser jsonParser) throws IOException {
        EventAllItemList instance = new EventAllItemList();
        // A fresh parser has no current token yet, so this steps onto the root's first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A root that is not an object is skipped and gives null instead of an empty list.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the nested value of any field the switch ignores, so the next loop pass starts
            // at a field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EventAllItemList instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A Java switch on a null String throws, so a null name is ignored first.
        if (fieldName == null) {
            return;
        }
        switch (fieldName) {
            case "eventItemList":
                // A value that is not an array, such as null, replaces the list with an empty one
                // rather than keeping the list set in the constructor.
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    ArrayList<EventItem> list = new ArrayList<>();
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        EventItem item = EVENTITEM_MAPPER.parse(jsonParser);
                        // Elements that the EventItem mapper returns as null are left out of the
                        // list.
                        if (item != null) {
                            list.add(item);
                        }
                    }
                    instance.eventItemList = list;
                } else {
                    instance.eventItemList = new ArrayList<>();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void serialize(EventAllItemList instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list writes no field, while an empty list writes "eventItemList": [].
        if (instance.eventItemList != null) {
            jsonGenerator.writeArrayFieldStart("eventItemList");
            for (EventItem item : instance.eventItemList) {
                if (item != null) {
                    EVENTITEM_MAPPER.serialize(item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
