package com.norsalix.art.model

/**
 * The summary of one painting task as lists and event screens show it.
 */
class PaintingTaskBrief {
    var id: String = ""
    var taskType: Int = 0
    var executeStatus: ExecuteStatus = ExecuteStatus.None

    /** URL of the uncoloured preview. */
    var preview: String? = null

    /** URL of the larger uncoloured preview; lists fall back to [preview]. */
    var previewLarge: String? = null

    /** URL of the finished (coloured) preview, when the server has one. */
    var previewFinish: String? = null

    /**
     * The preview URL to show: the finished one when [finished] is asked and known, else the large
     * one when [large] is asked and known, else the plain one.
     */
    fun getPreview(finished: Boolean, large: Boolean): String? {
        if (finished && previewFinish != null) {
            return previewFinish
        }
        if (large && previewLarge != null) {
            return previewLarge
        }
        return preview
    }
}
