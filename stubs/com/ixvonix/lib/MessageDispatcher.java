// Stand-in for an ad SDK's diagnostic message dispatcher: builds the message and hands it to the sender.
package com.ixvonix.lib;

public class MessageDispatcher {
    public void dispatch(EventMessageBuilder builder, MessageSender sender) {
        sender.send(builder.build());
    }
}
