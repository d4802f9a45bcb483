package com.ixvonix.lib;

/**
 * The hint packs the store sells: 12 hints, 50 hints, or unlimited hints.
 */
public enum HintsPlanType {
    HINTS_12,
    HINTS_50,
    UNLIMITED
}
