/*
 * Empty abstract class that declares no fields or methods.
 */
package com.ixvonix.lib;

public abstract class BaseHolder {
}
