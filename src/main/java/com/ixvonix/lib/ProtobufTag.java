/*
 * Implements the Protobuf annotation interface as a plain object, so a Protobuf annotation value
 * can be built at runtime for any field tag, with the int encoding always DEFAULT.
 */
package com.ixvonix.lib;

import com.google.firebase.encoders.proto.Protobuf;

public final class ProtobufTag implements Protobuf {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final Protobuf.IntEncoding intEncoding() {
        return Protobuf.IntEncoding.DEFAULT;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    /**
     * Equal to any Protobuf annotation, including one declared in source, with the same tag and
     * DEFAULT encoding, as the Annotation equality contract requires.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        Protobuf protobufTag = (Protobuf) obj;
        return this.tag == protobufTag.tag() && Protobuf.IntEncoding.DEFAULT.equals(protobufTag.intEncoding());
    }

    @Override
    public final int hashCode() {
        // Adds a term for tag and a term for intEncoding, each a fixed constant XORed with the
        // member's hash, so equal tags always give equal hashes, consistent with equals.
        return (0xde0d66 ^ this.tag) + (Protobuf.IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + ", intEncoding=" + Protobuf.IntEncoding.DEFAULT + ")";
    }
}
