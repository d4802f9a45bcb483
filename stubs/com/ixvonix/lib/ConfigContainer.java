// Stand-in for Firebase Remote Config's ConfigContainer (a fetched config: values, fetch time, rollouts).
package com.ixvonix.lib;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configsJson;
    public final long fetchTime;
    public final JSONArray rollouts;

    public ConfigContainer(JSONObject configsJson, long fetchTime, JSONArray rollouts) {
        this.configsJson = configsJson;
        this.fetchTime = fetchTime;
        this.rollouts = rollouts;
    }
}
