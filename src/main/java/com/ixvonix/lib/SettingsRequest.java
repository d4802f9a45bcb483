package com.ixvonix.lib;

/**
 * What the crash reporter sends when it asks for its settings: the app instance's id.
 */
public final class SettingsRequest {
    public final String instanceId;

    public SettingsRequest(String instanceId) {
        this.instanceId = instanceId;
    }
}
