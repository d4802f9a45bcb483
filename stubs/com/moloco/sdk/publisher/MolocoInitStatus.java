// Stand-in for Moloco's initialization status (com.moloco.sdk.publisher.MolocoInitStatus).
package com.moloco.sdk.publisher;

public class MolocoInitStatus {
    public final boolean initialized;
    public final String description;

    public MolocoInitStatus(boolean initialized, String description) {
        this.initialized = initialized;
        this.description = description;
    }
}
