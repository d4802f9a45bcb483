// Stand-in for an InMobi internal (com.inmobi.media.Yb): a configuration update.
package com.inmobi.media;

import org.json.JSONObject;

public class Yb {
    public JSONObject json;
}
