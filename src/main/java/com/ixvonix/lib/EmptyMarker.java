/*
 * Final class with no members, so it carries no state or behavior.
 */
package com.ixvonix.lib;

public final class EmptyMarker {
}
