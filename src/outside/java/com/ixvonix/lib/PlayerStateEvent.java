/*
 * Adapts a SimpleBasePlayer.State into a ListenerSet.Event: when invoked with a Player.Listener,
 * it passes the state and the listener to one of four static SimpleBasePlayer methods picked by
 * eventType.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    public final int eventType;
    public final SimpleBasePlayer.State state;

    public PlayerStateEvent(SimpleBasePlayer.State state, int i) {
        this.eventType = i;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        // Values 0, 1 and 2 select b, f and g; every other value, including negatives, selects c.
        switch (this.eventType) {
            case 0:
                SimpleBasePlayer.b(this.state, (Player.Listener) obj);
                break;
            case 1:
                SimpleBasePlayer.f(this.state, (Player.Listener) obj);
                break;
            case 2:
                SimpleBasePlayer.g(this.state, (Player.Listener) obj);
                break;
            default:
                SimpleBasePlayer.c(this.state, (Player.Listener) obj);
                break;
        }
    }
}
