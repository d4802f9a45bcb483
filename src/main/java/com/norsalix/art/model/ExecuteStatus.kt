package com.norsalix.art.model

/**
 * How far the user has painted a task: not started, in progress, or finished.
 */
enum class ExecuteStatus {
    None,
    Processing,
    Done
}
