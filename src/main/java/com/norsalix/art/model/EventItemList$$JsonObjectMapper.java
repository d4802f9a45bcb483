/*
 * Reads and writes an EventItemList as JSON. parse() walks the top object and passes each value to
 * parseField(), which fills the two event lists through parseItems() and the shared EventItem
 * mapper. parse() skips fields with any other name. serialize() writes each non-null list as an
 * array of item objects.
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
public final class EventItemList$$JsonObjectMapper extends JsonMapper<EventItemList> {
    /**
     * The mapper is looked up once, when this class is initialized, and is shared by parsing and
     * writing.
     */
    private static final JsonMapper<EventItem> EVENTITEM_MAPPER = LoganSquare.mapperFor(EventItem.class);

    @Override
    public EventItemList parse(JsonParser jsonParser) throws IOException {
        EventItemList instance = new EventItemList();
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
            // This skips a value that parseField() left unread, such as an unknown object or
            // array. It does nothing on scalars or on an array already read to its end.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EventItemList instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("cardEventItemList".equals(fieldName)) {
            instance.cardEventItemList = parseItems(jsonParser);
        } else if ("themeEventItemList".equals(fieldName)) {
            instance.themeEventItemList = parseItems(jsonParser);
        }
    }

    /**
     * The result is an empty list, not null, when the value is not an array, for example JSON
     * null. Elements that are not objects parse to null and are dropped, so [{"id":"a"},5] gives
     * one item.
     */
    private static List<EventItem> parseItems(JsonParser jsonParser) throws IOException {
        ArrayList<EventItem> list = new ArrayList<>();
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                EventItem item = EVENTITEM_MAPPER.parse(jsonParser);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    @Override
    public void serialize(EventItemList instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        writeList(jsonGenerator, "cardEventItemList", instance.cardEventItemList);
        writeList(jsonGenerator, "themeEventItemList", instance.themeEventItemList);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    /**
     * A null list writes no field at all, while an empty one writes []. Null items are dropped.
     */
    private static void writeList(JsonGenerator jsonGenerator, String name, List<EventItem> list) throws IOException {
        if (list == null) {
            return;
        }
        jsonGenerator.writeArrayFieldStart(name);
        for (EventItem item : list) {
            if (item != null) {
                EVENTITEM_MAPPER.serialize(item, jsonGenerator, true);
            }
        }
        jsonGenerator.writeEndArray();
    }
}
