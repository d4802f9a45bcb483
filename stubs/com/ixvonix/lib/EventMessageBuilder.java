// Stand-in for the builder of an ad SDK's diagnostic EventMessage.
package com.ixvonix.lib;

public class EventMessageBuilder {
    ActionEvent actionEvent;
    StateEvent stateEvent;
    ConfigMessage configMessage;

    public EventMessageBuilder setActionEvent(ActionEvent event) {
        this.actionEvent = event;
        return this;
    }

    public EventMessageBuilder setStateEvent(StateEvent event) {
        this.stateEvent = event;
        return this;
    }

    public EventMessageBuilder setConfigMessage(ConfigMessage message) {
        this.configMessage = message;
        return this;
    }

    public EventMessage build() {
        return new EventMessage(this);
    }
}
