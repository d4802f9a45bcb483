// Stand-in for zMaticoo's ad response (com.zmaticoo.sdk.base.network.AdResponse): the click-through url.
package com.zmaticoo.sdk.base.network;

public class AdResponse {
    public String clickUrl;
}
