package com.ixvonix.lib;

/**
 * How a native banner ad is dressed ("effect" of the remote banner configs): the layout version,
 * the small v1 size, the heartbeat and flash animations of the button, the button's shape, colour
 * and corner radius, and the background, title, description and border colours (#AARRGGBB).
 */
public final class NativeBannerEffect {
    public int version = 1;
    public boolean smallSize;
    public int heartbeat;
    public boolean flash;
    public String btnColor = "#000000";
    public String btnShape = "rect";
    public int btnRadius = 18;
    public String bgColor = "#FFFAFAFA";
    public String titleColor = "#FF494949";
    public String descColor = "#FF494949";
    public String borderColor = "#FFF1F1F1";
}
