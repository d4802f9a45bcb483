// Stand-in for Fetch2's output resource: the file a download writes into, at any position.
package com.ixvonix.lib;

import java.io.IOException;
import java.io.RandomAccessFile;

public class OutputResource {
    private final RandomAccessFile file;

    public OutputResource(RandomAccessFile file) {
        this.file = file;
    }

    public void seek(long position) throws IOException {
        file.seek(position);
    }

    /** Writes the first length bytes of buffer at the current position. */
    public void write(int length, byte[] buffer) throws IOException {
        file.write(buffer, 0, length);
    }

    public void close() throws IOException {
        file.close();
    }
}
