/*
 * Reads and writes DeviceInfoData as a JSON object carrying only "deviceId". parse moves to the
 * root, returns null when the root is not an object, and sends each field to parseField. It then
 * skips any nested value, so unknown fields do not break the loop. serialize writes the id back
 * when there is one.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DeviceInfoData$$JsonObjectMapper extends JsonMapper<DeviceInfoData> {
    @Override
    public DeviceInfoData parse(JsonParser jsonParser) throws IOException {
        DeviceInfoData instance = new DeviceInfoData();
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
    public void parseField(DeviceInfoData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("deviceId".equals(fieldName)) {
            // A JSON null, object or array gives null. A number such as 123 is kept as the text
            // "123".
            instance.deviceId = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(DeviceInfoData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null id writes an empty object (when the start and end are written) rather than
        // "deviceId": null.
        if (object.deviceId != null) {
            jsonGenerator.writeStringField("deviceId", object.deviceId);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
