// Stand-in for an ad SDK's diagnostic message: one of an action event, a state event or a config message.
package com.ixvonix.lib;

public class EventMessage {
    public final ActionEvent actionEvent;
    public final StateEvent stateEvent;
    public final ConfigMessage configMessage;

    EventMessage(EventMessageBuilder builder) {
        this.actionEvent = builder.actionEvent;
        this.stateEvent = builder.stateEvent;
        this.configMessage = builder.configMessage;
    }

    public static EventMessageBuilder newBuilder() {
        return new EventMessageBuilder();
    }
}
