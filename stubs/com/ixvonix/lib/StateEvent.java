// Stand-in for an ad SDK's diagnostic message part (StateEvent), one field of an EventMessage.
package com.ixvonix.lib;

public class StateEvent {
    public String name;
}
