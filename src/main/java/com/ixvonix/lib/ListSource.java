package com.ixvonix.lib;

/**
 * A screen's source of task lists, handed each paged list as it loads.
 */
public interface ListSource {
}
