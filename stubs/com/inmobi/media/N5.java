// Stand-in for an InMobi internal (com.inmobi.media.N5): a keyed entry of a cache.
package com.inmobi.media;

public class N5 {
    public String key;
}
