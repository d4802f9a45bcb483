package com.ixvonix.lib;

/**
 * A state of a decoder that hands out decoded bytes.
 */
public abstract class BufferSource {
    public abstract int getStatus();

    public abstract int available();

    public abstract int read(byte[] buf, int offset, int len);

    public abstract boolean isClosed();
}
