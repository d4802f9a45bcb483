package com.ixvonix.lib;

/**
 * Supplies a new instance each time it is asked.
 */
public interface ViewStateProvider {
    Object get();
}
