package com.ixvonix.lib;

/** Passed along with a cloud-save snapshot upload (DataSyncManager.uploadSnapshot); the upload itself reports through its cover callback. */
public interface SnapshotCallback {
}
