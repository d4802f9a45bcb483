/*
 * Reads and writes the server's common reply envelope: an error code, an optional message and a
 * payload of type T. The constructor fetches a mapper for T once. parse and serialize hand the
 * data field to that mapper and handle the two status fields themselves.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for {@link ResultData}; LoganSquare builds one per payload type through this constructor
 * (the whole type, the payload type, the mappers under construction).
 */
public final class ResultData$$JsonObjectMapper<T> extends JsonMapper<ResultData<T>> {
    private final JsonMapper<T> dataMapper;

    public ResultData$$JsonObjectMapper(ParameterizedType type, ParameterizedType typeT, SimpleArrayMap<ParameterizedType, JsonMapper> partialMappers) {
        // This mapper is registered before T's mapper is requested. A payload type that refers
        // back to this same envelope type then reuses this instance instead of building mappers
        // without end.
        partialMappers.put(type, this);
        dataMapper = LoganSquare.mapperFor(typeT, partialMappers);
    }

    @Override
    public ResultData<T> parse(JsonParser jsonParser) throws IOException {
        ResultData<T> instance = new ResultData<>();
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
    public void parseField(ResultData<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("errorCode".equals(fieldName)) {
            // errorCode stays 0 when it is absent or not numeric, so a reply with only a message
            // still reads as code 0.
            instance.errorCode = jsonParser.getValueAsInt();
        } else if ("errorMsg".equals(fieldName)) {
            instance.errorMsg = jsonParser.getValueAsString(null);
        } else if ("data".equals(fieldName)) {
            // An explicit JSON null sets data to null without calling the payload mapper; any
            // other value is left for that mapper to read.
            instance.data = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : dataMapper.parse(jsonParser);
        }
    }

    @Override
    public void serialize(ResultData<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // errorCode is always written, while a null message or payload is left out.
        jsonGenerator.writeNumberField("errorCode", object.errorCode);
        if (object.errorMsg != null) {
            jsonGenerator.writeStringField("errorMsg", object.errorMsg);
        }
        if (object.data != null) {
            jsonGenerator.writeFieldName("data");
            dataMapper.serialize(object.data, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
