// Stand-in for Smaato's VAST player state (com.smaato.sdk.video.vast.tracking.macro.PlayerState).
package com.smaato.sdk.video.vast.tracking.macro;

public class PlayerState {
    public long offsetMillis;
}
