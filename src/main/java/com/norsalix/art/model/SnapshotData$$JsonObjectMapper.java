/*
 * Converts a cloud-save snapshot between Jackson's token stream and an org.json object. parse
 * hands the whole top-level object to read, which recurses through nested objects and arrays and
 * builds matching JSONObject and JSONArray values. serialize writes that object's text back out
 * unchanged.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public final class SnapshotData$$JsonObjectMapper extends JsonMapper<SnapshotData> {
    @Override
    public SnapshotData parse(JsonParser jsonParser) throws IOException {
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // read returns a JSONObject here because the current token is START_OBJECT, and it
        // consumes the object up to its closing brace.
        return new SnapshotData((JSONObject) read(jsonParser));
    }

    /** The value at the parser's current token, as org.json holds it. */
    private static Object read(JsonParser jsonParser) throws IOException {
        try {
            switch (jsonParser.getCurrentToken()) {
                case START_OBJECT: {
                    JSONObject object = new JSONObject();
                    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                        String name = jsonParser.getCurrentName();
                        jsonParser.nextToken();
                        // put replaces an earlier value of the same name, so with duplicate keys
                        // the last one wins.
                        object.put(name, read(jsonParser));
                    }
                    return object;
                }
                case START_ARRAY: {
                    JSONArray array = new JSONArray();
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        array.put(read(jsonParser));
                    }
                    return array;
                }
                case VALUE_STRING:
                    return jsonParser.getText();
                case VALUE_NUMBER_INT:
                case VALUE_NUMBER_FLOAT:
                    // The number keeps the Java type Jackson picked for it, such as Integer, Long
                    // or Double.
                    return jsonParser.getNumberValue();
                case VALUE_TRUE:
                case VALUE_FALSE:
                    return jsonParser.getBooleanValue();
                default:
                    // JSON null maps to JSONObject.NULL, so the key stays present in the object.
                    return JSONObject.NULL;
            }
        } catch (JSONException e) {
            // org.json's checked JSONException is wrapped, so failures reach callers as the
            // IOException the mapper methods declare.
            throw new IOException(e);
        }
    }

    @Override
    public void parseField(SnapshotData instance, String fieldName, JsonParser jsonParser) throws IOException {
        try {
            instance.json.put(fieldName, read(jsonParser));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void serialize(SnapshotData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // The stored text, braces included, goes out as one raw value.
        jsonGenerator.writeRawValue(object.json.toString());
    }
}
