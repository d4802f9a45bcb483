/*
 * A runtime exception whose fixed message introduces a composite exception's causes in the order
 * they arrived.
 */
package com.ixvonix.lib;

public final class CompositeCauseException extends RuntimeException {
    private static final long serialVersionUID = 3875212506787802066L;

    @Override
    public final String getMessage() {
        return "Chain of Causes for CompositeException In Order Received =>";
    }
}
