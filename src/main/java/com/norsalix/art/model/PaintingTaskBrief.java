package com.norsalix.art.model;

/**
 * The summary of one painting task as lists and event screens show it.
 */
public class PaintingTaskBrief {
    private String id = "";
    private int taskType;
    private ExecuteStatus executeStatus = ExecuteStatus.None;
    /** URL of the uncoloured preview. */
    private String preview;
    /** URL of the larger uncoloured preview; lists fall back to the plain one. */
    private String previewLarge;
    /** URL of the finished (coloured) preview, when the server has one. */
    private String previewFinish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public ExecuteStatus getExecuteStatus() {
        return executeStatus;
    }

    public void setExecuteStatus(ExecuteStatus executeStatus) {
        this.executeStatus = executeStatus;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPreviewLarge(String previewLarge) {
        this.previewLarge = previewLarge;
    }

    public String getPreviewFinish() {
        return previewFinish;
    }

    public void setPreviewFinish(String previewFinish) {
        this.previewFinish = previewFinish;
    }

    /**
     * The preview URL to show: the finished one when finished is asked and known, else the large
     * one when large is asked and known, else the plain one.
     */
    public String getPreview(boolean finished, boolean large) {
        if (finished && previewFinish != null) {
            return previewFinish;
        }
        if (large && previewLarge != null) {
            return previewLarge;
        }
        return preview;
    }
}
