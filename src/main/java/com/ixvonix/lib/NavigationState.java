package com.ixvonix.lib;

/**
 * Navigation hand-offs to the home screen: where the Event tab was opened from, and a deep link
 * waiting to be opened once the home screen routes its intent.
 */
public final class NavigationState {
    public static String eventFrom;
    public static String pendingDeepLink;

    private NavigationState() {
    }
}
