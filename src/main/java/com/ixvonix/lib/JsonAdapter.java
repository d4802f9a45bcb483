/*
 * Abstract Gson streaming converter: read builds a value from a JsonReader, write emits one to a
 * JsonWriter.
 */
package com.ixvonix.lib;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class JsonAdapter {
    public abstract Object read(JsonReader jsonReader) throws IOException;

    public abstract void write(JsonWriter jsonWriter, Object value) throws IOException;
}
