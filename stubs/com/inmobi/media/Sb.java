// Stand-in for an InMobi internal (com.inmobi.media.Sb): receives the result of a tracking call.
package com.inmobi.media;

import java.util.Map;

public interface Sb {
    void a(String url, Map<String, String> params);
}
