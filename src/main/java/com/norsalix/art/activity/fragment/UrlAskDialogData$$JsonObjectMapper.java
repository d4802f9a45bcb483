/*
 * Converts UrlAskDialogData to and from JSON through LoganSquare's JsonMapper contract on top of
 * Jackson's streaming parser and generator. parse walks one JSON object key by key and hands each
 * value to parseField, which fills date or showCount and ignores any other key. serialize writes
 * both fields back, wrapped in braces only when asked.
 */
package com.norsalix.art.activity.fragment;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UrlAskDialogData$$JsonObjectMapper extends JsonMapper<UrlAskDialogData> {
    @Override
    public UrlAskDialogData parse(JsonParser parser) throws IOException {
        UrlAskDialogData urlAskDialogData = new UrlAskDialogData();
        // A fresh parser has no current token until it is advanced once. A parser that the caller
        // has already placed on the object is left where it is.
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        // An array, scalar or JSON null at the top is skipped whole and gives null, not an empty
        // instance.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(urlAskDialogData, fieldName, parser);
            // parseField may leave an object or array value unread, for example under an unknown
            // key. skipChildren steps over it so the loop resumes at the next key.
            parser.skipChildren();
        }
        return urlAskDialogData;
    }

    @Override
    public void parseField(
            UrlAskDialogData urlAskDialogData,
            String str,
            JsonParser parser
    )
            throws IOException {
        if ("date".equals(str)) {
            // A JSON null or an object or array value gives the null default here, replacing the
            // initial empty string. Numbers and booleans come back as their text.
            String value = parser.getValueAsString(null);
            urlAskDialogData.date = value;
        } else if ("showCount".equals(str)) {
            // A value that cannot be read as a number yields 0.
            urlAskDialogData.showCount = parser.getValueAsInt();
        }
    }

    @Override
    public void serialize(
            UrlAskDialogData urlAskDialogData,
            JsonGenerator generator,
            boolean z
    )
            throws IOException {
        // z is false when the caller has already opened the enclosing object, so only the fields
        // are written.
        if (z) {
            generator.writeStartObject();
        }
        String str = urlAskDialogData.date;
        // A null date is left out instead of being written as JSON null. Parsing that output then
        // keeps the empty-string default.
        if (str != null) {
            generator.writeStringField("date", str);
        }
        generator.writeNumberField("showCount", urlAskDialogData.showCount);
        if (z) {
            generator.writeEndObject();
        }
    }
}
