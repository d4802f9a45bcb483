package com.ixvonix.lib;

/**
 * Where a request for screen data stands.
 */
public enum ResultStatus {
    SUCCESS,
    ERROR,
    LOADING
}
