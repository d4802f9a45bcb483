// Stand-in for Fetch2's stored download record (com.tonyodev.fetch2.database.DownloadInfo): its id (b), address (a) and file (c).
package com.tonyodev.fetch2.database;

public class DownloadInfo {
    /** The download's id. */
    public int b;
    /** The address downloaded from. */
    public String a = "";
    /** The file downloaded to. */
    public String c = "";

    @Override
    public String toString() {
        return "DownloadInfo(id=" + b + ", url=" + a + ", file=" + c + ")";
    }
}
