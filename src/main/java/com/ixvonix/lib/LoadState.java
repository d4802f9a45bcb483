package com.ixvonix.lib;

/** Where an ad placement's load stands. */
public enum LoadState {
    Loading,
    Loaded,
    Failed;

    /** The loading state under the name the banner code uses. */
    public static final LoadState LOADING = Loading;
}
