/*
 * Converts JSON values to and from BigInteger for Gson: read consumes a null token and returns
 * null, otherwise takes the token's text and parses it, and write emits the cast BigInteger as a
 * number.
 */
package com.ixvonix.lib;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.NumberLimits;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String nextString = reader.nextString();
        try {
            return NumberLimits.parseBigInteger(nextString);
        } catch (NumberFormatException e) {
            // A parse failure becomes a JsonSyntaxException that names the text and its location,
            // e.g. "12a" read at $.amount gives "Failed parsing '12a' as BigInteger; at path
            // $.amount".
            throw new JsonSyntaxException(new StringBuilder("Failed parsing '").append(nextString).append("' as BigInteger; at path ").append(reader.getPreviousPath()).toString(), e);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object bigInteger) throws IOException {
        writer.value((BigInteger) bigInteger);
    }
}
