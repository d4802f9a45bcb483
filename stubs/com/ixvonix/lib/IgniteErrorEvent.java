// Stand-in for the Fyber Ignite SDK's error event type (the SDK is not served; its events are only passed through here).
package com.ixvonix.lib;

public enum IgniteErrorEvent {
}
