package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The "type_device_info" snapshot: which device last wrote the cloud save, so that a log-in on
 * another device can be told apart.
 */
@JsonObject
public class DeviceInfoData extends SaveGameBaseData {
    @JsonField(name = "deviceId")
    public String deviceId;
}
