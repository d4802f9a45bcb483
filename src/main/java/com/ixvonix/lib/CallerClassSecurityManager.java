/*
 * Makes the protected getClassContext of SecurityManager public, exposing the classes on the
 * current call stack.
 */
package com.ixvonix.lib;

public final class CallerClassSecurityManager extends SecurityManager {
    @Override
    public final Class[] getClassContext() {
        return super.getClassContext();
    }
}
