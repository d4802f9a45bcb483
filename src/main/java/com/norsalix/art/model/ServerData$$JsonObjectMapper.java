/*
 * Turns the server's JSON about itself into a ServerData and back, keeping only its date text.
 * parse steps through the top-level object field by field and passes each value to parseField;
 * serialize writes the date only when one is set.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
public final class ServerData$$JsonObjectMapper extends JsonMapper<ServerData> {

    @Override
    public ServerData parse(JsonParser jsonParser) throws IOException {
        ServerData instance = new ServerData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as an array, is skipped as a whole and gives null
        // rather than an empty ServerData.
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
    public void parseField(ServerData instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A switch on a null String throws NullPointerException, so a field without a name is
        // dropped first.
        if (fieldName == null) {
            return;
        }
        switch (fieldName) {
            case "date":
                // A date that is JSON null, an object or an array is read as null.
                instance.date = jsonParser.getValueAsString(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void serialize(ServerData instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (instance.date != null) {
            jsonGenerator.writeStringField("date", instance.date);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
