/*
 * Routes a result object to one of three static a methods, chosen by kind: 0 goes to
 * EndCardComponent2, 1 to MaticooBidHelper, and any other value to ViewControlApiProvider.
 */
package com.ixvonix.lib;

import com.zmaticoo.sdk.base.network.MaticooBidHelper;
import com.zmaticoo.sdk.flow.api.ApiResultCallback;
import com.zmaticoo.sdk.flow.api.ViewControlApiProvider;
import com.zmaticoo.sdk.flow.components.EndCardComponent2;

public final class ApiResultForwarder implements ApiResultCallback {
    public final int kind;

    public ApiResultForwarder(int i) {
        this.kind = i;
    }

    @Override
    public final void a(Object obj) {
        int i = this.kind;
        if (i == 0) {
            EndCardComponent2.a(obj);
        } else if (i != 1) {
            ViewControlApiProvider.a(obj);
        } else {
            MaticooBidHelper.a(obj);
        }
    }
}
