package com.ixvonix.lib;

import com.norsalix.art.request.AuthApi;
import com.norsalix.art.request.CommonApi;
import com.norsalix.art.request.RequestManager;

/** The app's server APIs as the data layer reaches them: the ones RequestManager builds. */
public final class ApiServices {
    public static final ApiServices instance = new ApiServices();

    private ApiServices() {
    }

    public AuthApi authApi() {
        return RequestManager.INSTANCE.getAuthApi();
    }

    public CommonApi commonApi() {
        return RequestManager.INSTANCE.getCommonApi();
    }
}
