/*
 * Builds shared download defaults once, at class load: the enum values for network filter,
 * priority, status, mode and update policy, two shared holder objects, and a fetch configuration
 * builder tagged "fetch2".
 */
package com.ixvonix.lib;

/**
 * A container of default values and other constants.
 */
public abstract class DownloadDefaults {
    public static final FetchConfigBuilder fetchConfig;
    public static final ConfigHolderA sharedLock;
    public static final ConfigHolderB sharedQueue;
    public static final NetworkType filterAll;
    public static final NetworkType filterGlobalOff;
    public static final DownloadPriority priorityNormal;
    public static final DownloadStatus noneStatus;
    public static final DownloadMode noneMode;
    public static final UpdatePolicy updateAccordingly;

    static {
        filterAll = NetworkType.ALL;
        filterGlobalOff = NetworkType.GLOBAL_OFF;
        priorityNormal = DownloadPriority.NORMAL;
        noneStatus = DownloadStatus.NONE;
        noneMode = DownloadMode.NONE;
        SortOrder sortOrder = SortOrder.ASC;
        updateAccordingly = UpdatePolicy.UPDATE_ACCORDINGLY;
        // Every reader shares these same two instances; they are created once and never replaced.
        sharedLock = new ConfigHolderA();
        sharedQueue = new ConfigHolderB();
        // The builder is fully set up before it is published to fetchConfig.
        FetchConfigBuilder instance = new FetchConfigBuilder(5);
        instance.tag = "fetch2";
        fetchConfig = instance;
    }
}
