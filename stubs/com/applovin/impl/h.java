// Stand-in for an AppLovin internal error (com.applovin.impl.h): a MAX error with code and message.
package com.applovin.impl;

import com.applovin.mediation.MaxError;

public class h implements MaxError {
    private final int code;
    private final String message;

    public h(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
