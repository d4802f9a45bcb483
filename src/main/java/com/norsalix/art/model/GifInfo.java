package com.norsalix.art.model;

/**
 * An animated picture entry; higher priority is shown first.
 */
public class GifInfo {
    public int priority;

    public int getPriority() {
        return priority;
    }
}
