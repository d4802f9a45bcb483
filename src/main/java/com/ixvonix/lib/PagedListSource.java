package com.ixvonix.lib;

/**
 * A screen's source of paged task lists, handed each paged list as it loads.
 */
public interface PagedListSource {
}
