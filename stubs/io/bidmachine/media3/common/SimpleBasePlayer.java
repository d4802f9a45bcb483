// Stand-in for BidMachine's bundled media3 SimpleBasePlayer (io.bidmachine.media3.common.SimpleBasePlayer).
package io.bidmachine.media3.common;

import com.ixvonix.lib.PlayerStateUpdate;

public class SimpleBasePlayer {
    public Object state;

    /** Takes the state of the update as the player's current state. */
    public static void k(SimpleBasePlayer player, PlayerStateUpdate update) {
        player.state = update.state;
    }
}
