/*
 * Builds one shared protobuf MapEntryLite default, with STRING key and value types, once in the
 * static initializer.
 */
package com.ixvonix.lib;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringMapDefaults {
    public static final MapEntryLite defaultStringEntry;

    static {
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        defaultStringEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
    }
}
