package com.ixvonix.lib;

import java.io.IOException;
import java.io.OutputStream;

/** A message that writes itself out in its wire form. */
public interface ProtoMessage {
    void writeTo(OutputStream out) throws IOException;
}
