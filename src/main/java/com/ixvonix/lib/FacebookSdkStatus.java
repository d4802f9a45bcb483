/*
 * Holds a constant 0; the first access initialises the class, which logs one info line under the
 * FacebookUtils tag.
 */
package com.ixvonix.lib;

import android.util.Log;

public abstract class FacebookSdkStatus {
    public static final int STATUS_CODE;

    static {
        STATUS_CODE = 0;
        Log.i("FacebookUtils", "facebook_sdk included");
    }
}
