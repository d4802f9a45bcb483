// Stand-in for Moloco's initialization listener (com.moloco.sdk.publisher.MolocoInitializationListener).
package com.moloco.sdk.publisher;

public interface MolocoInitializationListener {
    void onMolocoInitializationStatus(MolocoInitStatus status);
}
