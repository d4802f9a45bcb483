// Stand-in for the state update that BidMachine's bundled media3 player applies (a player state snapshot).
package com.ixvonix.lib;

public class PlayerStateUpdate {
    public Object state;
}
