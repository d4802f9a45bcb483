package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The envelope every content response of the app's server comes in: an error code (0 = ok), an
 * optional message and the payload in {@code data}.
 */
@JsonObject
public class ResultData<T> {
    @JsonField
    public int errorCode;

    @JsonField
    public String errorMsg;

    @JsonField
    public T data;

    @Override
    public String toString() {
        return "ResultData{errorCode=" + errorCode + ", errorMsg=" + errorMsg + ", data=" + data + "}";
    }
}
