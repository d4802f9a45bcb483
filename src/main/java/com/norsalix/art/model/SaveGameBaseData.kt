package com.norsalix.art.model

/**
 * Base of the data kinds that cloud save uploads as snapshots; each kind is a LoganSquare model of
 * its own.
 */
abstract class SaveGameBaseData
