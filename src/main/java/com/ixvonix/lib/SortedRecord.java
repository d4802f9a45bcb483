package com.ixvonix.lib;

/**
 * A record that keeps its place in a list; records sort by position, lowest first.
 */
public class SortedRecord {
    public int position;
}
