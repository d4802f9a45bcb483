package com.ixvonix.lib;

import java.io.IOException;
import java.io.OutputStream;

/** Writes messages out in their wire form. */
public final class ProtoMessageEncoder {
    public void encode(ProtoMessage message, OutputStream out) throws IOException {
        message.writeTo(out);
    }
}
