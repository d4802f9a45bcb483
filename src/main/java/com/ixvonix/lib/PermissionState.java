/*
 * Enumerates two constants, GRANTED and DENIED, with no fields or methods.
 */
package com.ixvonix.lib;

public enum PermissionState {
    GRANTED,
    DENIED;

}
