// Stand-in for zMaticoo's end card (EndCardComponent2 in com.zmaticoo.sdk.flow.components): a click on the end card.
package com.zmaticoo.sdk.flow.components;

import android.view.View;

import com.zmaticoo.sdk.base.network.AdResponse;

public class EndCardComponent2 {
    public String lastClickUrl;

    /** A click on the end card: keeps the ad's click-through url. */
    public void c(AdResponse response, View view) {
        lastClickUrl = response.clickUrl;
    }
}
