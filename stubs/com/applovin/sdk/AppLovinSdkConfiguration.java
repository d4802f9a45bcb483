// Stand-in for AppLovin's post-initialisation configuration, handed to SdkInitializationListener.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
