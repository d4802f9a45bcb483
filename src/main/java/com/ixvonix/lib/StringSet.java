package com.ixvonix.lib;

import java.util.HashSet;

/**
 * A set of strings.
 */
public final class StringSet extends HashSet<String> {
}
