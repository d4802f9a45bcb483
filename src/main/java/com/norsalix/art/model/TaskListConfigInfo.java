package com.norsalix.art.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The task system's settings from remote config ("tasksystem_settings"), read with Gson: whether
 * it is on, and its tasks (finish N pictures on a page, optionally of one category key) with the
 * hints and ad cards each one rewards.
 */
public final class TaskListConfigInfo {
    @SerializedName("taskSystemEnabled")
    public boolean taskSystemEnabled;

    @SerializedName("tasks")
    public List<TaskConfig> tasks;

    /** One task: finish finishCount pictures on targetPage ("all", "category", "daily", "recommend"), in targetKey when set. */
    public static final class TaskConfig {
        @SerializedName("taskId")
        public int taskId;

        @SerializedName("description")
        public String description;

        @SerializedName("targetPage")
        public String targetPage;

        @SerializedName("targetKey")
        public String targetKey;

        @SerializedName("finishCount")
        public int finishCount;

        @SerializedName("rewards")
        public Rewards rewards;
    }

    /** What finishing a task gives: hints and ad cards. */
    public static final class Rewards {
        @SerializedName("hint")
        public int hint;

        @SerializedName("adcard")
        public int adcard;
    }
}
