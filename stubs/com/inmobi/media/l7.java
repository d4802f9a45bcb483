// Stand-in for an InMobi internal (com.inmobi.media.l7): the click target of a native asset.
package com.inmobi.media;

public class l7 {
    public boolean clicked;
}
