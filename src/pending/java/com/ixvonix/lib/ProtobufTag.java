package com.ixvonix.lib;

/**
 * Annotation-style value carrying a protobuf tag. The int encoding is always DEFAULT, so only tag
 * tells instances apart.
 */
public final class ProtobufTag implements ProtobufAnnotation {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return ProtobufAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufAnnotation)) {
            return false;
        }
        ProtobufTag protobufTag = (ProtobufTag) ((ProtobufAnnotation) obj);
        return this.tag == protobufTag.tag && ProtobufIntEncoding.DEFAULT.equals(ProtobufIntEncoding.DEFAULT);
    }

    @Override
    public final int hashCode() {
        // The annotation-style hash mixes the tag and the fixed encoding. Equal tags always give
        // equal hashes.
        return (0xde0d66 ^ this.tag) + (ProtobufIntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + ProtobufIntEncoding.DEFAULT + ")";
    }
}
