/*
 * Declares an empty abstract base class with no members of its own.
 */
package com.ixvonix.lib;

public abstract class AbstractBaseHolder {}
