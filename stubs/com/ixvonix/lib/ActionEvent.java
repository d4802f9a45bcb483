// Stand-in for an ad SDK's diagnostic message part (ActionEvent), one field of an EventMessage.
package com.ixvonix.lib;

public class ActionEvent {
    public String name;
}
