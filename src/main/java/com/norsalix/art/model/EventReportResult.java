package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** The server's answer to an upload (cloud-save data, events): error code 0 means accepted. */
@JsonObject
public class EventReportResult {
    @JsonField
    public int errorCode;

    @JsonField
    public String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "EventReportResult{errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
