package com.ixvonix.lib;

/** The moments of an ad's life that the app reports: it should show, it showed, a click, the reward. */
public enum AdEventCode {
    AD_EVENT_CODE_SHOULD_SHOW,
    AD_EVENT_CODE_DISPLAYED,
    AD_EVENT_CODE_CLICKED,
    AD_EVENT_CODE_REWARD;

    /** The should-show moment under the name some callers use. */
    public static final AdEventCode AD_EVENT_CODE_SHOULD_SHOW_AD = AD_EVENT_CODE_SHOULD_SHOW;
}
