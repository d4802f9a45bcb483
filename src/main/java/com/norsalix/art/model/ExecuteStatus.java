package com.norsalix.art.model;

/** How far the user has painted a task: not started, started, or finished. */
public enum ExecuteStatus {
    None,
    Processing,
    Done
}
