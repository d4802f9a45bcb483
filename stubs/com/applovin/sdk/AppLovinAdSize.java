// Stand-in for AppLovin's ad size type (only passed through by the app).
package com.applovin.sdk;

public class AppLovinAdSize {
}
