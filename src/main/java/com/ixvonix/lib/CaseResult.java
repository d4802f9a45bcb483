package com.ixvonix.lib;

/**
 * What a finished cache write hands back: the entry now stored.
 */
public final class CaseResult {
    public final CacheEntry entry;

    public CaseResult(CacheEntry entry) {
        this.entry = entry;
    }
}
