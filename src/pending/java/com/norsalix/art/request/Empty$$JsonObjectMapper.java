package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.gp2;
import com.ixvonix.lib.so2;
import com.ixvonix.lib.x14;
import com.ixvonix.lib.zn2;

import java.io.IOException;

/**
 * Mapper for a type with no fields. Parsing only checks for an object and walks past its fields.
 * Serializing writes at most an empty object.
 */
public final class Empty$$JsonObjectMapper extends JsonMapper<Empty> {
    @Override
    public Empty parse(so2 parser) throws IOException {
        Empty empty = new Empty();
        if (((x14) parser).c == null) {
            parser.u();
        }
        if (((x14) parser).c != gp2.START_OBJECT) {
            parser.v();
            return null;
        }
        while (parser.u() != gp2.END_OBJECT) {
            String fieldName = parser.c();
            parser.u();
            parseField(empty, fieldName, parser);
            parser.v();
        }
        return empty;
    }

    /**
     * Every field name is ignored, so any object's contents are accepted.
     */
    @Override
    public void parseField(Empty empty, String str, so2 parser) throws IOException {
    }

    @Override
    public void serialize(Empty empty, zn2 generator, boolean z) throws IOException {
        // With z false, nothing at all is written.
        if (z) {
            generator.W();
        }
        if (z) {
            generator.k();
        }
    }
}
