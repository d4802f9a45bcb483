// Stand-in for an ad SDK's diagnostic message part (ConfigMessage), one field of an EventMessage.
package com.ixvonix.lib;

public class ConfigMessage {
    public String name;
}
