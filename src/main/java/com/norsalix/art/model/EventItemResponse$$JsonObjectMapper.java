/*
 * Reads and writes an EventItemResponse as JSON. parse() walks the top object, and parseField()
 * hands the "eventItem" value to the EventItem mapper. serialize() writes that item back as an
 * object only when it is set.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
public final class EventItemResponse$$JsonObjectMapper extends JsonMapper<EventItemResponse> {
    private static final JsonMapper<EventItem> EVENTITEM_MAPPER = LoganSquare.mapperFor(EventItem.class);

    @Override
    public EventItemResponse parse(JsonParser jsonParser) throws IOException {
        EventItemResponse instance = new EventItemResponse();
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
            // This skips the object or array values of other fields. After the item's own closing
            // brace it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EventItemResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("eventItem".equals(fieldName)) {
            // A JSON null or any non-object value gives null here, the same as when the field is
            // absent.
            instance.eventItem = EVENTITEM_MAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(EventItemResponse instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Because a null item is left out, parsing this output also gives null.
        if (instance.eventItem != null) {
            jsonGenerator.writeFieldName("eventItem");
            EVENTITEM_MAPPER.serialize(instance.eventItem, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
