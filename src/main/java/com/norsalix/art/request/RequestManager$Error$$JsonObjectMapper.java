/*
 * LoganSquare mapper that reads and writes RequestManager.Error as a flat JSON object with an int
 * errorCode and an optional string errorMsg. parse walks a Jackson streaming parser field by field
 * and passes each value to parseField.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RequestManager$Error$$JsonObjectMapper extends JsonMapper<RequestManager.Error> {
    @Override
    public RequestManager.Error parse(JsonParser jsonParser) throws IOException {
        RequestManager.Error instance = new RequestManager.Error();
        // A fresh parser has no current token, so step onto the first one before testing for an
        // object.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as an array or a bare number, yields null once its
        // contents are skipped.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a whole nested object or array left under an unknown key, so the loop resumes
            // at the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(RequestManager.Error instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("errorCode".equals(fieldName)) {
            // Jackson's getValueAsInt converts numeric strings and gives 0 for values it cannot
            // convert, such as null.
            instance.errorCode = jsonParser.getValueAsInt();
        } else if ("errorMsg".equals(fieldName)) {
            instance.errorMsg = jsonParser.getValueAsString();
        }
    }

    @Override
    public void serialize(RequestManager.Error object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // errorCode is always written and errorMsg only when set; with writeStartAndEnd false the
        // fields go into an object the caller has already opened.
        jsonGenerator.writeNumberField("errorCode", object.errorCode);
        if (object.errorMsg != null) {
            jsonGenerator.writeStringField("errorMsg", object.errorMsg);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
