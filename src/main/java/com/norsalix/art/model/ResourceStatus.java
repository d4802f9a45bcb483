package com.norsalix.art.model;

/**
 * Where a task's downloaded resources stand; stored by name in the resource table.
 */
public enum ResourceStatus {
    /** Nothing downloaded yet. */
    None,
    /** Files downloaded, not yet checked and prepared. */
    Downloaded,
    /** Files checked and prepared for painting. */
    Ready
}
