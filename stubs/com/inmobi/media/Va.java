// Stand-in for an InMobi internal (com.inmobi.media.Va): an event a session records.
package com.inmobi.media;

public class Va {
}
