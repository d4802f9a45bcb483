/*
 * Declares a final class with no declared members, holding no state.
 */
package com.ixvonix.lib;

public final class EmptyConfigHolder {}
