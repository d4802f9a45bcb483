package com.ixvonix.lib;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class ResettableBufferedOutputStream extends BufferedOutputStream {

    public boolean isClosed;

    public ResettableBufferedOutputStream(OutputStream out) {
        super(out);
    }

    public ResettableBufferedOutputStream(OutputStream out, int size) {
        super(out, size);
    }

    /**
     * Installs a new underlying {@link OutputStream}, resets the buffer position to zero, and resets
     * the closed flag to false. The stream must have been closed before.
     *
     * @param outputStream The new {@link OutputStream}.
     */
    public void reset(OutputStream outputStream) {
        Assertions.checkState(isClosed);
        this.out = outputStream;
        // Resetting count discards any bytes still buffered for the previous stream.
        this.count = 0;
        this.isClosed = false;
    }

    @Override
    public void close() {
        // Flushes and closes the underlying stream, rethrowing the first failure.
        Throwable thrown = null;
        // Set before flushing, so reset() is allowed even if flush or the close below throws.
        isClosed = true;
        try {
            flush();
        } catch (Throwable e) {
            thrown = e;
        }
        // The underlying stream is closed even when flush failed. A close failure is dropped if
        // flush already failed.
        try {
            out.close();
        } catch (Throwable e) {
            if (thrown == null) {
                thrown = e;
            }
        }

        if (thrown != null) {
            // Rethrows the first failure, checked or not, without close() declaring it.
            Util.sneakyThrow(thrown);
        }
    }
}
