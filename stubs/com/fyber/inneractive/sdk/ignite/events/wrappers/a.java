// Stand-in for the Fyber Ignite SDK's event dispatcher wrapper (com.fyber.inneractive.sdk.ignite.events.wrappers.a): only held and checked for presence here.
package com.fyber.inneractive.sdk.ignite.events.wrappers;

public class a {
}
