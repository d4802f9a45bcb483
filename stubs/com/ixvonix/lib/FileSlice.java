// Stand-in for Fetch2's file slice (one part of a download fetched in parallel).
package com.ixvonix.lib;

public class FileSlice {
    public int id;
    public int position;
    public long startBytes;
    public long endBytes;
    public long downloaded;

    @Override
    public String toString() {
        return "FileSlice(id=" + id + ", position=" + position + ", startBytes=" + startBytes + ", endBytes=" + endBytes + ", downloaded=" + downloaded + ")";
    }
}
