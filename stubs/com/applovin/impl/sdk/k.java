// Stand-in for AppLovin's SDK core (com.applovin.impl.sdk.k): only what the debugger screen passes around.
package com.applovin.impl.sdk;

public class k {
}
