/*
 * Reads and writes CountData as a JSON object whose only handled field is "count". parse advances
 * to the root, returns null when the root is not an object, and otherwise sends each field to
 * parseField. After each field it skips any nested value, so unknown fields are passed over.
 * serialize writes the count back under the same name.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CountData$$JsonObjectMapper extends JsonMapper<CountData> {
    @Override
    public CountData parse(JsonParser jsonParser) throws IOException {
        CountData instance = new CountData();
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
    public void parseField(CountData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("count".equals(fieldName)) {
            // Jackson coerces the value: a numeric string such as "7" gives 7, true gives 1, and
            // null or text that cannot be parsed gives 0.
            instance.count = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(CountData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The count is always written, so a zero balance round-trips as "count": 0 rather than as
        // a missing field.
        jsonGenerator.writeNumberField("count", object.count);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
