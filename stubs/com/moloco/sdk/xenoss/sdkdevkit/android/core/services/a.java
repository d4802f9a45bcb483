// Stand-in for a Moloco core-services internal (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a): the nested result a_2.c.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public class a {
    public static class a_2 {
        /** A loaded ad's data. */
        public static class c {
            public String data;
        }
    }
}
