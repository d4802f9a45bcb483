/*
 * LoganSquare mapper for a type with no fields. parse consumes one JSON object and discards every
 * key, and serialize writes at most an empty pair of braces.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class Empty$$JsonObjectMapper extends JsonMapper<Empty> {
    @Override
    public Empty parse(JsonParser parser) throws IOException {
        Empty empty = new Empty();
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            // Input that is not an object gives null, matching the other generated mappers.
            return null;
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(empty, fieldName, parser);
            // parseField reads nothing, so this skipChildren is what steps over nested values
            // under each key. That keeps the parser aligned on the next key or the closing brace.
            parser.skipChildren();
        }
        return empty;
    }

    @Override
    public void parseField(Empty empty, String str, JsonParser parser) throws IOException {
    }

    @Override
    public void serialize(Empty empty, JsonGenerator generator, boolean z) throws IOException {
        // With z true the output is {}; with z false nothing at all is written.
        if (z) {
            generator.writeStartObject();
        }
        if (z) {
            generator.writeEndObject();
        }
    }
}
