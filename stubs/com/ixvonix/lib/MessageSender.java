// Stand-in for the transport an ad SDK sends its diagnostic messages through.
package com.ixvonix.lib;

public interface MessageSender {
    void send(EventMessage message);
}
