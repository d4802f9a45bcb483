package com.ixvonix.lib;

/**
 * Hash and string steps that the decompiled classes call by this name.
 */
public final class ErrorLogUtil {
    private ErrorLogUtil() {
    }

    /** One step of a data-class hash: adds the field's hash to the running hash, then multiplies. */
    public static int mixHash(int fieldHash, int hash, int multiplier) {
        return (hash + fieldHash) * multiplier;
    }

    /** Ends the emitter with an error carrying the message. */
    public static void emitError(String message, ResourceEmitter emitter) {
        emitter.onError(new RuntimeException(message));
    }

    /** Appends the parts to builder and returns its text (a compiled string concatenation). */
    public static String buildString(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
