// Stand-in for Moloco's adapter screen data (com.moloco.sdk.common_adapter_internal.ScreenData).
package com.moloco.sdk.common_adapter_internal;

public class ScreenData {
    public int width;
    public int height;
}
