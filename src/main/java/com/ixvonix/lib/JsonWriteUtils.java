package com.ixvonix.lib;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Shared step of the LoganSquare mappers that write a list field: writes the field name, opens the
 * array and hands back the entries to write. The caller writes each entry and closes the array.
 */
public final class JsonWriteUtils {
    private JsonWriteUtils() {
    }

    public static <T> Iterator<T> startArrayField(JsonGenerator generator, String fieldName, List<T> list)
            throws IOException {
        generator.writeFieldName(fieldName);
        generator.writeStartArray();
        return list.iterator();
    }
}
