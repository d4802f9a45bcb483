/*
 * Interface extending Element that declares no members of its own.
 */
package com.ixvonix.lib;

public interface Marker extends Element {
}
