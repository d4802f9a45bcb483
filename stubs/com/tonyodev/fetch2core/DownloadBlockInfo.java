// Stand-in for Fetch2's download block record (com.tonyodev.fetch2core.DownloadBlockInfo): one slice's progress.
package com.tonyodev.fetch2core;

public class DownloadBlockInfo {
    /** The download's id. */
    public int b;
    /** The slice's position in the download. */
    public int c;
    /** First byte of the slice. */
    public long d;
    /** Last byte of the slice. */
    public long e;
    /** Bytes of the slice already downloaded. */
    public long f;
}
