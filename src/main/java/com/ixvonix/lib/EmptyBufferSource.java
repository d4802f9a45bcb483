/*
 * An always-empty buffer source: status 1, nothing available, never closed, and any read asking
 * for bytes throws IllegalStateException.
 */
package com.ixvonix.lib;

public final class EmptyBufferSource extends BufferSource {
   
   @Override
   public int getStatus() {
      return 1;
   }

  @Override
  public int available() {
    return 0;
  }

  @Override
  public int read(byte[] buf, int offset, int len) {
    if (len != 0) {
      throw new IllegalStateException("Cannot read in this state");
    }
    return 0;
  }

  @Override
  public boolean isClosed() {
    return false;
  }

}
