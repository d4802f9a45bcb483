package com.ixvonix.lib;

/**
 * Told whether a paint step went through, and for which section (null when none).
 */
public interface CompletionHandler extends CompletionRef {
    void complete(boolean success, Object section);
}
