/*
 * Declares an empty interface, so implementing it adds no methods to a class.
 */
package com.ixvonix.lib;

public interface Marker2
{
}
