package com.ixvonix.lib;

/** Passed along with a cloud-save snapshot upload (DataSyncManager.uploadSnapshot): told when the upload failed; its end goes to the cover callback. */
public interface SnapshotCallback {
    void onError(Throwable error);
}
